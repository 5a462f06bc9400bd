package app.core;

/**
 * Tracks installed packages; handed to the launcher-apps wrapper by the dependency container.
 */
public interface PackageTracker {
}
