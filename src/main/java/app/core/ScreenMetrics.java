package app.core;

/** Metrics of the launcher's screens; registered as a component key. */
public interface ScreenMetrics {
}
