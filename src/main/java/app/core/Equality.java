/*
 * Compares two references that may be null, without throwing.
 */
package app.core;

/**
 * Null-safe equality.
 */
public final class Equality {

    private Equality() {
    }

    /** True when both are null or {@code first.equals(second)}. */
    public static boolean areEqual(Object first, Object second) {
        // When only second is null, the answer comes from first.equals(null), which is normally
        // false.
        return first == null ? second == null : first.equals(second);
    }
}
