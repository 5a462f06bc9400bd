/*
 * A static helper for linear interpolation; the private constructor keeps it from being
 * instantiated.
 */
package app.core;

/**
 * Linear interpolation helpers.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /** origin moved by fraction of the step from start to end: origin + (end - start) * fraction. */
    public static float lerp(float end, float start, float fraction, float origin) {
        // Example: end 10, start 2, fraction 0.5, origin 1 gives (10 - 2) * 0.5 + 1 = 5.
        return (end - start) * fraction + origin;
    }
}
