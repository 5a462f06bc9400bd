package app.core;

// Source of the current settings.
public interface SettingsSource {
}
