package core;

/** Companion of the settings screen. */
public final class SettingsActivityCompanion {
}
