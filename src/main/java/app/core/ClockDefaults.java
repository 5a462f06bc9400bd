/*
 * Holds constants only; the private constructor keeps it from being created.
 */
package app.core;

/** Default values of the clock settings. */
public final class ClockDefaults {
    /** Serialized form of ClockStyle.DEFAULT. */
    public static final int DEFAULT_CLOCK_STYLE = 0;

    private ClockDefaults() {
    }
}
