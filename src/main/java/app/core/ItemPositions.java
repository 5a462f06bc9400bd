/*
 * Copies a list into an array at construction, so later list changes are not seen, and searches
 * arrays by equality over a half-open range.
 */
package app.core;

import java.util.List;

// Snapshot of an adapter's item array, searched by position.
public final class ItemPositions {
    public final Object[] kind;
    public final int size;
    public Object[] children;
    public int context;
    public int key;
    public int secondaryEnd;

    public ItemPositions(List<?> items) {
        this.kind = items.toArray();
        this.size = kind.length;
    }

    /** Index of item in array between from (inclusive) and to (exclusive), or -1. */
    public int indexOf(Object item, Object[] array, int from, int to, int mask) {
        for (int i = from; i < to; i++) {
            // Objects.equals accepts nulls, so a null item matches the first null slot; the
            // earliest match wins.
            if (java.util.Objects.equals(array[i], item)) return i;
        }
        return -1;
    }
}
