/*
 * Holds the suspended state of a call into AccountBackend.awaitResult, so that call can resume
 * with the value it is given.
 */
package app.core;

public final class ActivityContinuation extends Continuation {

    public final AccountBackend context;

    public ActivityContinuation(AccountBackend activity, Continuation continuation) {
        super(continuation);
        this.context = activity;
    }

    public Object pendingValue;
    public ActivityState continuation;
    public Object value;
    public int label;

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit of label, leaving the other bits as they are, before awaitResult is
        // re-entered with this same object.
        label |= Integer.MIN_VALUE;
        return context.awaitResult(null, this);
    }
}
