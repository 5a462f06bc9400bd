/*
 * Static helpers: equal, equals and isEqual all forward to areEqual, and the compare methods
 * forward to the JDK.
 */
package app.core;

/**
 * Null-safe equality, primitive comparison and string joining helpers.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** True when both are null or {@code first.equals(second)}. */
    public static boolean areEqual(Object first, Object second) {
        // When both are non-null, the first argument's equals decides, so an asymmetric equals can
        // answer differently depending on argument order.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Negative, zero or positive as first is less than, equal to or greater than second. */
    public static int compareInts(int first, int second) {
        // Integer.compare avoids the overflow of subtraction: MIN_VALUE minus 1 wraps to a
        // positive number, yet compare still reports less.
        return Integer.compare(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }

    public static String concat(String first, String second) {
        // A null argument joins as the text null, as Java string concatenation does.
        return first + second;
    }
}
