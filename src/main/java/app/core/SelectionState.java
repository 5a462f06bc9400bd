/*
 * Pairs a selection manager with a raw item list; both references are stored as given, with no
 * copy or check.
 */
package app.core;

import java.util.List;

/** A saved selection: the items that were selected in a selection manager, to restore later. */
public final class SelectionState {
    public final SelectionManager selection;
    public final List items;

    public SelectionState(SelectionManager selection, List items) {
        this.selection = selection;
        this.items = items;
    }
}
