/*
 * Three-argument button callback that ignores its arguments and posts the navigator to the sync
 * manager as an event.
 */
package app.core;

/** Dialog button that hands the applied icon changes to the navigator for review. */
public final class ReviewChangesAction implements SuspendFunction {
    public final IconSyncManager manager;
    public final StackNavigator navigator;

    /**
     * The continuation and arity arguments are accepted but not stored.
     */
    public ReviewChangesAction(IconSyncManager manager, StackNavigator navigator, kotlin.coroutines.Continuation<?> continuation, int arity) {
        this.manager = manager;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        manager.postEvent(navigator);
        return kotlin.Unit.INSTANCE;
    }
}
