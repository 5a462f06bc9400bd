/*
 * Dispatches a dialog's loading callback by the kind fixed at construction: kind 5 casts target to
 * AppListRepository and forwards only the continuation to loadApps. Any other kind throws.
 */
package app.core;

/** Loading-view callback of a dialog, chosen by kind; holds the repository it loads from. */
public final class LoadingViewAction implements SuspendFunction {
    public final Object target;
    public final kotlin.coroutines.Continuation completion;
    public final int kind;

    public LoadingViewAction(Object target, kotlin.coroutines.Continuation completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }

    /** Kind 5 loads the app usage data the analytics request shows. */
    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        if (kind == 5) {
            // The result is returned unchanged, including the coroutine-suspended marker, so the
            // caller suspends correctly; host and view are not passed on.
            return ((AppListRepository) target).loadApps((kotlin.coroutines.Continuation) continuation);
        }
        // The message names the kind, e.g. kind 3 gives "Unhandled loading kind 3".
        throw new IllegalStateException("Unhandled loading kind " + kind);
    }
}
