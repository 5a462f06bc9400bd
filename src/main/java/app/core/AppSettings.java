package app.core;

/**
 * Settings fetched for the crash reporter.
 */
public interface AppSettings {
}
