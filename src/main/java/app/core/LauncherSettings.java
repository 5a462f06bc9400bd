/*
 * Gathers nine collaborators, from the coroutine scope and shared preferences to the theme
 * objects, into final fields set once by the constructor. The class itself adds no logic, so any
 * reading or change of a setting goes through the collaborator that owns it. Every field is the
 * same object the caller passed in, so changes made through it are seen by anyone else holding
 * that object.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher's settings as a whole: theme mode, clock and display options. */
public final class LauncherSettings {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final SharedPreferences preferences;
    public final EventSource3 events;
    public final TimeFormatter timeFormatter;
    public final ThemeMode themeMode;
    public final ConfigStore2 configStore;
    public final BadgeStore badgeStore;
    public final ThemeSettings themeSettings;

    public LauncherSettings(kotlinx.coroutines.CoroutineScope scope, Context context, SharedPreferences preferences, EventSource3 events, TimeFormatter timeFormatter, ThemeMode themeMode, ConfigStore2 configStore, BadgeStore badgeStore, ThemeSettings themeSettings) {
        this.scope = scope;
        this.context = context;
        this.preferences = preferences;
        this.events = events;
        this.timeFormatter = timeFormatter;
        this.themeMode = themeMode;
        this.configStore = configStore;
        this.badgeStore = badgeStore;
        this.themeSettings = themeSettings;
    }
}
