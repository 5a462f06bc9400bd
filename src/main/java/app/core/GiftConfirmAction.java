/*
 * Runs the pending action synchronously and returns Unit without ever suspending. The dialog, view
 * and continuation are ignored, and the constructor drops its continuation.
 */
package app.core;

// Loading work of the gift confirmation: runs the pending gift action; the dialog closes after.
public final class GiftConfirmAction implements SuspendFunction {
    public final GiftInviteHost host;
    public final PendingAction action;

    public GiftConfirmAction(GiftInviteHost host, PendingAction action, kotlin.coroutines.Continuation<?> continuation) {
        this.host = host;
        this.action = action;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        action.execute();
        return kotlin.Unit.INSTANCE;
    }
}
