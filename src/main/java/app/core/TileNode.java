/*
 * Models a node in the tile tree, linked to its parent and to a shared selection group. bind
 * copies the group's selected flag to the view's selected state and the node's own expanded flag
 * to its activated state, so the view shows the state as it was at bind time.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** A node of a sheet's tile tree: an option of a selection group, shown expanded or not. */
public class TileNode implements ListEntry {
    public final TileGroup selectedCallback;
    public final TileNode parent;
    public boolean expanded;

    public TileNode(TileGroup selectedCallback, TileNode parent) {
        this.selectedCallback = selectedCallback;
        this.parent = parent;
    }

    /** The node standing for this one when its group folds: its parent, or itself at the top. */
    public TileNode findParent() {
        // A null parent marks a top-level node.
        return parent != null ? parent : this;
    }

    /** Shows the node's picked and expanded state on its view. */
    public void bind(Context context, View view) {
        view.setSelected(selectedCallback.selected);
        view.setActivated(expanded);
    }
}
