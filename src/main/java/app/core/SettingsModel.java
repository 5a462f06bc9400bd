package app.core;

/**
 * Marker for the settings a component bundle is built with; it adds no members.
 */
public interface SettingsModel {
}
