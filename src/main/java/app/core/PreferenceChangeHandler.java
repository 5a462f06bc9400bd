package app.core;

/**
 * Receives the preference changes of a settings screen, shared by all of its sections.
 */
public interface PreferenceChangeHandler {
}
