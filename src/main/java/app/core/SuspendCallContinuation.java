/*
 * Continuation for a call inside SuspendBlock. When resumed, it stores the result, sets the top
 * bit of label and calls scope.invoke again with itself, so the block can continue from the state
 * it saved.
 */
package app.core;

public final class SuspendCallContinuation extends Continuation {

    public int label;
    public final SuspendBlock scope;
    public Object result;
    public LauncherContext receiver;

    public SuspendCallContinuation(SuspendBlock scope, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.scope.invoke(null, this);
    }
}
