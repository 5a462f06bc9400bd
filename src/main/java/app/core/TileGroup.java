/*
 * Holds one mutable flag, false by default, that tile nodes read when they bind.
 */
package app.core;

/** The selection group a tile node belongs to: whether its option is picked. */
public final class TileGroup {
    public boolean selected;
}
