/*
 * Gives tiles a width fixed at construction, plus three abstract hooks that subclasses must
 * supply: the layout, a content match and a kind match.
 */
package app.core;

/**
 * Base of the tiles a dialog list shows: each knows its layout and how to tell whether another
 * item is the same tile or the same kind of tile.
 */
public abstract class TileItem {
    public final int tileWidth;

    public TileItem(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    /** Layout the tile is inflated from. */
    public abstract int getLayoutId();

    /** Whether {@code other} shows the same content as this tile. */
    public abstract boolean matches(Object other);

    /** Whether {@code other} is the same kind of tile as this one. */
    public abstract boolean isInstance(Object other);
}
