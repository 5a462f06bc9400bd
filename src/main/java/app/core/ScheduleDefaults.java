/*
 * Holds only a static constant; the private constructor keeps the class from being instantiated.
 */
package app.core;

// Defaults of a daily schedule.
public final class ScheduleDefaults {
    /** Hour of day a daily schedule starts at unless the user picks another. */
    public static final int hourOfDay = 9;

    private ScheduleDefaults() {
    }
}
