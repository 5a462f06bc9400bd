/*
 * Serves as the common base of drawable-backed list items. Each subclass supplies matching by key,
 * by view and by holder type, plus refreshing and resolving, while kind is fixed at construction.
 */
package app.core;

import android.view.View;

/**
 * A list item whose content is a drawable resolved on demand; kind tells the item variants apart.
 */
public abstract class DrawableState implements ListItemBase, StateKey {
    public final int kind;

    public DrawableState(int kind) {
        this.kind = kind;
    }

    /** Whether this item stands for the given key. */
    public abstract boolean accepts(Object key);

    /** Whether the view shows this item. */
    public abstract boolean containsView(View view);

    /** Whether the key is an item of the same holder type. */
    public abstract boolean isHolder(Object key);

    /** Brings the item's state up to date. */
    public abstract void refresh();

    /** The item's content for the given scope. */
    public abstract Object resolve(Scope key);
}
