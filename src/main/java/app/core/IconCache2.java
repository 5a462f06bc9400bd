package app.core;

/**
 * The notification store that popups, notification rows and feature settings are handed through
 * DI; the store that keeps the entries per item (SettingsRepository) implements it.
 */
public interface IconCache2 {
}
