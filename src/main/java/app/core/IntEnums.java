/*
 * Abstract holder of static helpers; no instance is needed.
 */
package app.core;

/**
 * Helpers for enums stored as plain ints, where a constant is its ordinal plus one and 0 means
 * null.
 */
public abstract class IntEnums {

    /** All constants of an int enum with {@code count} constants: 1 to count, in order. */
    public static int[] values(int count) {
        // A count of 3 gives {1, 2, 3}, a count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
