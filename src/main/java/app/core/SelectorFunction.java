/*
 * Each invoke walks source, which must be Iterable, and returns an iterator over a fresh list of
 * the same length, so positions line up with the rows.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Iterator factories over a sheet's rows; kind 4 maps option rows to their layout entries, others to null. */
public final class SelectorFunction implements Function0<Iterator<Object>> {
    public final int kind;
    public final Object source;

    public SelectorFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> invoke() {
        List<Object> out = new ArrayList<>();
        for (Object row : (Iterable<?>) source) {
            if (kind == 4) {
                // Non-tile rows and tiles whose option flag is false become null, e.g. rows
                // [option tile, plain row] give [TileEntry, null].
                out.add(row instanceof SheetTileItem && ((SheetTileItem) row).option ? new TileEntry(((SheetTileItem) row).layoutRes) : null);
            } else {
                out.add(row);
            }
        }
        return out.iterator();
    }
}
