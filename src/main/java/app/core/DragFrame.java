/*
 * Builds a capped list of recent launches from a launch log, with no item twice, and wraps it for
 * callers, who read it back through repositories.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The items launched recently, as read from a launch log. */
public final class DragFrame {
    private final List<AbstractIconItem> items;

    private DragFrame(List<AbstractIconItem> items) {
        this.items = items;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<AbstractIconItem> repositories() {
        return items;
    }

    /** At most limit items launched within maxAgeMs that pass filter (null takes all). */
    public static DragFrame fetchFilteredItems(WallpaperPaths log, long maxAgeMs, Function1<AbstractIconItem, Boolean> filter, int limit) {
        ArrayList<AbstractIconItem> out = new ArrayList<>();
        // The cutoff is now minus maxAgeMs; items are taken in the order the log returns them.
        for (AbstractIconItem item : log.getLaunchedSince(System.currentTimeMillis() - maxAgeMs)) {
            // The cap is checked before each item, so with limit 2 and a log of A, A, B, C the
            // result is A, B; a limit of 0 gives an empty list.
            if (out.size() >= limit) break;
            if ((filter == null || filter.invoke(item)) && !out.contains(item)) out.add(item);
        }
        return new DragFrame(out);
    }
}
