/*
 * Adapts a ScopeOwner to ScopeBlock. The block's first step calls owner.run, and a later resume
 * skips straight to the unit result.
 */
package app.core;

/** Runs the owner's work in its scope. */
public final class ScopeTask extends ScopeBlock {
    public final ScopeOwner owner;

    public ScopeTask(ScopeOwner owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new ScopeTask(owner, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            // label is set before the call, so a resume after suspension sees 1 and does not run
            // owner again.
            label = 1;
            Object value = owner.run(this);
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        return UnitResult.INSTANCE;
    }
}
