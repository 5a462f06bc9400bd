/*
 * Keeps a map's entries in one flat array. For size 2 the pairs are data[0]→data[1] and
 * data[2]→data[3], and any later slots are not read.
 */
package app.core;

/**
 * A read-only map kept in one array: keys and values alternate (key at 2i, value at 2i + 1) for
 * the first size entries. EntryList shows its entries as a list.
 */
public final class CompactMap {
    public final Object[] data;
    public final int size;

    public CompactMap(Object[] data, int size) {
        this.data = data;
        this.size = size;
    }
}
