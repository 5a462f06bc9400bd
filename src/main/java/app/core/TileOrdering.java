/*
 * Acts as a shared predicate that returns a boxed Boolean; null and anything that is not a
 * TileEntry give false.
 */
package app.core;

/** Filter of sheet sequences: natural keeps the tile entries and drops everything else. */
public final class TileOrdering implements ObjectFunction {
    public static final TileOrdering natural = new TileOrdering();

    @Override
    public Object apply(Object item) {
        return item instanceof TileEntry;
    }
}
