/*
 * Vote action bound to one manager, app and choice. When invoked it records that vote and finishes
 * with Unit.
 */
package app.core;

// Records one vote choice for an app when its row is picked.
public final class VoteAction implements SuspendFunction {
    public final VoteManager voteManager;
    public final AppItem app;
    public final int choice;

    public VoteAction(VoteManager voteManager, AppItem app, kotlin.coroutines.Continuation<?> continuation, int choice) {
        this.voteManager = voteManager;
        this.app = app;
        this.choice = choice;
    }

    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        // The write is synchronous, so the call never returns the suspended marker.
        voteManager.vote(app, choice);
        return kotlin.Unit.INSTANCE;
    }
}
