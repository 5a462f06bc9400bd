/*
 * Stores the layout id boxed, so a tile entry may carry null.
 */
package app.core;

/** The layout id of one option tile. */
public final class TileEntry {
    public final Integer value;

    public TileEntry(Integer value) {
        this.value = value;
    }
}
