package app.core;

/**
 * Growable buffer over a primitive array that is filled element by element and then copied out
 * trimmed to its length.
 */
public abstract class PrimitiveArrayBuffer {

    /** A copy of the filled part of the buffer, as a primitive array. */
    public abstract Object toArray();

    /** Grows the backing array so it holds at least {@code newCapacity} elements. */
    public abstract void ensureCapacity(int newCapacity);

    /** Number of elements written so far. */
    public abstract int length();
}
