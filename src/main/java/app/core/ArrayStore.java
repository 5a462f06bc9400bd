/*
 * A plain mutable holder whose two parallel arrays are sized by the capacity given at
 * construction. size and modCount start at 0, and callers maintain them.
 */
package app.core;

/**
 * Array-backed key/value store: slot i holds keys[i] and elements[i] for i below size; modCount
 * changes on every structural change so iterators can detect it.
 */
public final class ArrayStore {
    public Object[] keys;
    public Object[] elements;
    public int size;
    public int modCount;

    public ArrayStore(int capacity) {
        this.keys = new Object[capacity];
        this.elements = new Object[capacity];
    }
}
