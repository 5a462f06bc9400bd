/*
 * Records a resumed value, sets the label's sign bit and re-enters DelayHelper.run with a null
 * first argument and itself.
 */
package app.core;

public final class FlaggedSuspendContinuation extends Continuation {
    public int label;
    public Object result;

    public FlaggedSuspendContinuation(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.run(null, this);
    }
}
