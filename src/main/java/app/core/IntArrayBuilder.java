/*
 * Keeps a backing array and a fill position: ensureCapacity grows the array before writes, while
 * length and toObject look only at the filled prefix.
 */
package app.core;

import java.util.Arrays;

/**
 * Growable int buffer that a decoder fills one element at a time; {@link #toObject()} gives the
 * filled part wrapped in an {@link IntArrayHolder}.
 */
public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] buffer;
    public int position;

    @Override
    public final Object toObject() {
        return new IntArrayHolder(Arrays.copyOf(buffer, position));
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        int[] current = buffer;
        if (current.length < minCapacity) {
            int doubledLength = current.length * 2;
            // Grows to the larger of double the length and minCapacity: length 4 needing 5 becomes
            // 8, while needing 20 becomes 20. An empty array always jumps straight to minCapacity.
            buffer = Arrays.copyOf(current, minCapacity < doubledLength ? doubledLength : minCapacity);
        }
    }

    @Override
    public final int length() {
        return position;
    }
}
