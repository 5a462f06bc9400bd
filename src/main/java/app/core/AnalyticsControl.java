package app.core;

/**
 * The app's analytics front: whether the user allows analytics, and event logging when allowed.
 */
public interface AnalyticsControl {
}
