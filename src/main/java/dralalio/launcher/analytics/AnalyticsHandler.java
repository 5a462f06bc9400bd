package dralalio.launcher.analytics;

/** Handles analytics events; registered as a component key. */
public interface AnalyticsHandler {
}
