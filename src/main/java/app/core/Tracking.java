/*
 * Static helper that forwards an event name to the given tracker; the class cannot be
 * instantiated.
 */
package app.core;

// Logs analytics events through a tracker.
public final class Tracking {
    private Tracking() {
    }

    public static void logEvent(AnalyticsTracker tracker, String name) {
        tracker.logEvent(name);
    }
}
