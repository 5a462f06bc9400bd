/*
 * Static numeric helpers; the class has no instances.
 */
package app.core;

/**
 * Range helpers for numbers.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        // clamp(5, 0, 3) gives 3; if min exceeds max, min wins: clamp(5, 4, 2) gives 4.
        return Math.max(min, Math.min(value, max));
    }
}
