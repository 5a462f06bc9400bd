/*
 * preferences and repository are final and set once by the constructor. options is mutable and
 * stays null until something assigns it.
 */
package app.core;

/** A settings section backed by preferences and the settings repository. */
public class SettingsSection {
    public final android.content.SharedPreferences preferences;
    public final SettingsRepository repository;
    /** The purchase options the section's dialog lists when its feature is locked. */
    public ClockStore options;

    public SettingsSection(android.content.SharedPreferences preferences, SettingsRepository repository) {
        this.preferences = preferences;
        this.repository = repository;
    }
}
