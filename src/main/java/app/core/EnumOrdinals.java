/*
 * Builds identity arrays of enum ordinals for switch mapping tables.
 */
package app.core;

/**
 * Ordinals of enums, for the tables that map an enum's ordinals to switch cases.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /**
     * The ordinals 0 to count - 1 of an enum with count constants.
     */
    public static int[] values(int count) {
        // A count of 3 gives {0, 1, 2}; 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i;
        }
        return ordinals;
    }
}
