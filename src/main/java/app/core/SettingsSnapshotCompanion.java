package app.core;

/** Companion of SettingsSnapshot. */
public final class SettingsSnapshotCompanion {
}
