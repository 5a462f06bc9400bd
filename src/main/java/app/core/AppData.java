package app.core;

/**
 * Static data about the application (identifier, versions, installer) reported with a session; compared by value.
 */
public interface AppData {
}
