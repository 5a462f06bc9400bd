/*
 * Provides one comparator step for ActionView items and a bridge from a Kotlin Function0 to
 * Handler.post.
 */
package app.core;

// Orders measurable home items: by view type, then by id.
public final class DelayHelper {
    /**
     * Both arguments must be ActionView or the cast throws. Integer.compare and Long.compare avoid
     * the overflow a subtraction could hit. For example, types 2 and 2 with ids 7 and 3 give a
     * positive result.
     */
    public static int compare(ComparableMeasure a, ComparableMeasure b) {
        ActionView x = (ActionView) a, y = (ActionView) b;
        int byType = Integer.compare(x.viewType, y.viewType);
        return byType != 0 ? byType : Long.compare(x.id, y.id);
    }

    /**
     * Returns Handler.post's own result, which is false when the message could not be queued.
     */
    public static boolean post(android.os.Handler handler, kotlin.jvm.functions.Function0<?> action) { return handler.post(action::invoke); }
}
