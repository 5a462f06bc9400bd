/*
 * Builds a short array with spare room: elements is the backing buffer and size counts the slots
 * in use. toObject copies only the first size shorts into a ShortArrayWrapper.
 */
package app.core;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveArrayBuilder {
    public short[] elements;
    public int size;

    @Override
    public final Object toObject() {
        short[] copy = Arrays.copyOf(elements, size);
        return new ShortArrayWrapper(copy);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        short[] current = elements;
        if (current.length < minCapacity) {
            // The buffer doubles unless that still falls short: length 4 with minCapacity 5 grows
            // to 8, while minCapacity 10 grows to exactly 10; a length-0 buffer always takes
            // minCapacity.
            int doubledLength = current.length * 2;
            elements = Arrays.copyOf(current, minCapacity < doubledLength ? doubledLength : minCapacity);
        }
    }

    @Override
    public final int length() {
        return size;
    }
}
