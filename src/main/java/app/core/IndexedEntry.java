/*
 * Live Map.Entry over the parallel keys and elements arrays of an ArrayStore, addressed by one
 * fixed index. Equality and hashing follow the Map.Entry contract, so it equals any entry with the
 * same key and value.
 */
package app.core;

import java.util.Map;
import java.util.Objects;

/**
 * Map entry that reads one slot of an ArrayStore: key and value are looked up on each call, so
 * the entry shows whatever the slot holds now.
 */
public final class IndexedEntry implements Map.Entry {
    public final ArrayStore store;
    public final int index;

    /**
     * The index is not checked; a slot past the arrays' length throws on first access.
     */
    public IndexedEntry(ArrayStore store, int index) {
        this.store = store;
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.store.keys[this.index];
    }

    @Override
    public final Object getValue() {
        return this.store.elements[this.index];
    }

    @Override
    public final Object setValue(Object value) {
        // Writes straight into the store's array, so the map sees the new value; the key slot is
        // never touched.
        Object[] values = this.store.elements;
        Object old = values[this.index];
        values[this.index] = value;
        return old;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(entry.getKey(), getKey()) && Objects.equals(entry.getValue(), getValue());
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // XOR of the key and value hashes, with null as 0; an entry whose key and value are equal
        // objects hashes to 0.
        return (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
