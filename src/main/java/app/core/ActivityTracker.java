package app.core;

/** The tracker of activity state bound in the container. */
public final class ActivityTracker {
}
