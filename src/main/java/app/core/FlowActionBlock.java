/*
 * Coroutine block whose body only rethrows a failed resume result and otherwise completes with
 * Unit. copy makes a fresh block with the same holder for a new completion.
 */
package app.core;

/** Runs the tip action of a flow holder. */
public final class FlowActionBlock extends ScopeBlock {
    public final FlowHolder holder;

    public FlowActionBlock(FlowHolder holder, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new FlowActionBlock(holder, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
