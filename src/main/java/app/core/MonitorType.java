/*
 * Enumerates three monitor kinds; the empty constructor adds nothing beyond each constant's name
 * and ordinal.
 */
package app.core;

public enum MonitorType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    MonitorType() {
    }
}
