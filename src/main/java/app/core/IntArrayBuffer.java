/*
 * Holds ints in a growable array: data is the backing store, size counts the valid entries, and
 * toArray returns a copy trimmed to size.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuffer extends PrimitiveArrayBuffer {

    public int[] data;

    public int size;

    @Override
    public final Object toArray() {

        int[] array = Arrays.copyOf(data, size);

        return array;
    }

    // Grows to at least twice the current length.
    @Override
    public final void ensureCapacity(int newCapacity) {

        int[] currentData = data;

        if(currentData.length < newCapacity) {

            int doubleCapacity = 2 * currentData.length;
            // Length 10 asked for 12 grows to 20; asked for 30 it grows to 30.
            newCapacity = Math.max(newCapacity, doubleCapacity);

            data = Arrays.copyOf(currentData, newCapacity);
        }
    }

    @Override
    public final int length() {
        return size;
    }
}
