/*
 * Grows a boolean buffer as elements arrive and hands back a trimmed copy. buffer must be set
 * before ensureCapacity runs, and position counts the filled elements.
 */
package app.core;

import java.util.Arrays;

/**
 * Growable boolean buffer that a decoder fills one element at a time; {@link #toObject()} gives the
 * filled part as a boolean array.
 */
public final class BooleanArrayBuilder extends PrimitiveArrayBuilder {
    public boolean[] buffer;
    public int position;

    @Override
    public final Object toObject() {
        return Arrays.copyOf(buffer, position);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        boolean[] current = buffer;
        if (current.length < minCapacity) {
            // The buffer at least doubles: length 4 needing 5 becomes 8, and length 4 needing 10
            // becomes 10. A zero-length buffer grows straight to minCapacity.
            int doubledLength = current.length * 2;
            buffer = Arrays.copyOf(current, minCapacity < doubledLength ? doubledLength : minCapacity);
        }
    }

    @Override
    public final int length() {
        return position;
    }
}
