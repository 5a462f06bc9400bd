/*
 * Stores a target and a kind. When invoked, it calls the one answer method the kind selects on the
 * target, ignoring all three invoke arguments.
 */
package app.core;

/**
 * Dialog button action passing the answer to its target: kind 0 a {@link HideAppsHost}, kind 3 a
 * {@link FavoritesSheet}, kind 8 a {@link GestureTarget}.
 */
public final class DialogCallback implements SuspendFunction {
    private final Object target;
    private final int kind;

    public DialogCallback(Object target, kotlin.coroutines.Continuation continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The target must match the kind or the cast throws ClassCastException. Any other kind
        // throws IllegalStateException naming it; for example, kind 2 gives "Unknown dialog
        // callback 2".
        switch (kind) {
            case 0:
                ((HideAppsHost) target).onHideAppsCancelled();
                break;
            case 3:
                ((FavoritesSheet) target).onNoFavoritesDeclined();
                break;
            case 8:
                ((GestureTarget) target).onGestureWarningAcknowledged();
                break;
            default:
                throw new IllegalStateException("Unknown dialog callback " + kind);
        }
        return UnitResult.INSTANCE;
    }
}
