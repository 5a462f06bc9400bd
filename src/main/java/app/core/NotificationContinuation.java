/*
 * Continuation that keeps the state of a suspended showNotification call on UsageBreakerNotifier
 * and re-enters that call when it is resumed.
 */
package app.core;

public final class NotificationContinuation extends Continuation
{
    public Object context;

    public NotificationPoster tag;
    public Object result;
    public int label;

    public final UsageBreakerNotifier owner;

    public NotificationContinuation(UsageBreakerNotifier owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resume value, sets the top bit of label, then re-enters showNotification with
     * null, false and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.showNotification(null, false, this);
    }
}
