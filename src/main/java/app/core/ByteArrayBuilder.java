/*
 * Keeps a byte array and a write position that a decoder advances. ensureCapacity grows the array
 * before writes, and toObject copies out the first position bytes. buffer must be set before
 * ensureCapacity is called.
 */
package app.core;

import java.util.Arrays;

/**
 * Growable byte buffer that a decoder fills one element at a time; {@link #toObject()} gives the
 * filled part as a byte array.
 */
public final class ByteArrayBuilder extends PrimitiveArrayBuilder {
    public byte[] buffer;
    public int position;

    @Override
    public final Object toObject() {
        return Arrays.copyOf(buffer, position);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        byte[] current = buffer;
        if (current.length < minCapacity) {
            // Grows the array to double its length, or to minCapacity when that is larger. For
            // example, 8 bytes asked for 10 become 16, and asked for 20 they become 20.
            int doubledLength = current.length * 2;
            buffer = Arrays.copyOf(current, minCapacity < doubledLength ? doubledLength : minCapacity);
        }
    }

    @Override
    public final int length() {
        return position;
    }
}
