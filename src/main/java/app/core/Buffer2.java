package app.core;

/**
 * Growable buffer over a primitive array, copied out trimmed to its size when done.
 */
public abstract class Buffer2 {

    /** A copy of the filled part of the buffer, as a primitive array. */
    public abstract Object snapshot();

    /** Grows the backing array so it holds at least {@code capacity} elements. */
    public abstract void ensureCapacity(int capacity);

    /** Number of elements written so far. */
    public abstract int size();
}
