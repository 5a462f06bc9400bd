/*
 * Keeps longs in a backing array along with a count of the slots in use; when the array runs out
 * of room, appends grow it by copying into a larger one.
 */
package app.core;

import java.util.Arrays;

/**
 * A growable array of primitive longs.
 */
public final class LongArray {
    private long[] values;
    private int size;

    /**
     * Starts with room for capacity values (at least one). The second argument is the
     * default-arguments mask of the generated constructor call and is not used.
     */
    public LongArray(int capacity, int defaultsMask) {
        // At least one slot, so the doubling in append can never turn a zero-length array into
        // another zero-length array.
        this.values = new long[Math.max(capacity, 1)];
    }

    /** Adds one value at the end, growing the storage when it is full. */
    public final void append(long value) {
        // Doubling keeps appends cheap on average; e.g. capacity 2 holding 2 values grows to 4 on
        // the third append.
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.values[this.size++] = value;
    }

    /** Adds every value of the given array at the end, in order. */
    public final void copyFrom(long[] source) {
        int needed = this.size + source.length;
        if (needed > this.values.length) {
            // Grows to the larger of the exact need and double the length; e.g. length 4 holding 3
            // values plus 6 more needs 9, which is more than 8.
            this.values = Arrays.copyOf(this.values, Math.max(needed, this.values.length * 2));
        }
        System.arraycopy(source, 0, this.values, this.size, source.length);
        this.size = needed;
    }
}
