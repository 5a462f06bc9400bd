package app.core;

/**
 * Growable buffer of primitive values that a decoder fills one element at a time and then turns
 * into the finished array object.
 */
public abstract class PrimitiveArrayBuilder {

    /** The filled elements, copied into their final wrapper. */
    public abstract Object toObject();

    /** Grows the buffer so it holds at least the given number of elements. */
    public abstract void ensureCapacity(int minCapacity);

    /** How many elements have been filled. */
    public abstract int length();
}
