package app.core;

/**
 * Static data about the operating system (release, build) reported with a session; compared by value.
 */
public interface OsData {
}
