/*
 * Presents the entries of a CompactMap as a read-only list: get builds an immutable key-value
 * entry from the map's alternating array, and size mirrors the map's size field.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends FixedList {
    public final CompactMap table;

    public EntryList(CompactMap map) {
        this.table = map;
    }

    @Override
    public final Object get(int i) {
        CompactMap mapBuilder = this.table;
        int i2 = mapBuilder.size;
        // Indexes outside 0 to size minus one throw IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkElementIndex(i, i2);
        // keys and values are stored alternately in one array
        int i3 = i * 2;
        Object[] objArr = mapBuilder.data;
        Object key = objArr[i3];
        // A null key or value in the array throws NullPointerException.
        Objects.requireNonNull(key);
        Object obj = objArr[i3 + 1];
        Objects.requireNonNull(obj);
        // For i = 2 this pairs data[4] with data[5].
        return new AbstractMap.SimpleImmutableEntry(key, obj);
    }

    @Override
    public final int size() {
        return this.table.size;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }
}
