/*
 * Global map with weak keys; an entry disappears once its key view is garbage collected.
 */
package app.core;

import java.util.WeakHashMap;

/**
 * Views the view helpers keep state for, held weakly so a view can still be collected.
 */
public final class ViewRegistry {
    public static final WeakHashMap VIEWS = new WeakHashMap();

    private ViewRegistry() {
    }
}
