/*
 * Finds the height that the first eligible widget asks for.
 */
package app.core;

import java.util.List;

/** Works out how much top padding the first home-screen widget takes. */
public final class PaddingResolver {
    /**
     * The default height of the first widget not in excluded, or null when there is none or its
     * size is unknown.
     */
    public static PaddingResult resolve(FavoritesState host, List widgets, List excluded) {
        // Walks widgets in list order; an empty list or all-excluded widgets end with null.
        for (Object widget : widgets) {
            if (excluded.contains(widget)) {
                continue;
            }
            // Only the first non-excluded widget decides: if it is not a WidgetSize, the answer is
            // null and later widgets are not checked.
            return widget instanceof WidgetSize ? new PaddingResult(((WidgetSize) widget).height) : null;
        }
        // Reached only when every widget was excluded or the list was empty.
        return null;
    }
}
