/*
 * Tile base whose span and flags are fixed at construction. Subclasses supply the layout and the
 * identity test a list update uses.
 */
package app.core;

/**
 * Base of the tiles a purchase screen list shows: the columns the tile spans, its display flags,
 * the layout it is inflated from and whether another item is the same tile.
 */
public abstract class BaseTile {
    public final int span;
    public final int flags;

    /**
     * span and flags are stored as given. Nothing here checks span against the list's column
     * count.
     */
    public BaseTile(int span, int flags) {
        this.span = span;
        this.flags = flags;
    }

    /** Layout the tile is inflated from. */
    public abstract int getLayoutId();

    /** Whether other stands for the same tile, so a list update can keep its view. */
    public abstract boolean isSameItem(Object other);
}
