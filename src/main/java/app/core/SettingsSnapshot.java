/*
 * Pairs an Android context with a settings repository, both fixed at construction. The shared
 * Companion instance is created once, when the class is loaded.
 */
package app.core;

import android.content.Context;

/** The settings as read when a sheet opens. */
public final class SettingsSnapshot {
    public static final SettingsSnapshotCompanion Companion = new SettingsSnapshotCompanion();
    public final Context context;
    public final SettingsRepository repository;

    public SettingsSnapshot(Context context, SettingsRepository repository) {
        this.context = context;
        this.repository = repository;
    }
}
