/*
 * The flag is read once at construction and is true when the key is missing. Later preference
 * writes don't refresh enabled, and changing enabled writes nothing back.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Whether the launcher still checks for the Samsung recent-apps gesture and prompts about it; the
 * flag is kept in the preferences and is on until turned off.
 */
public final class PromptState {
    public final SharedPreferences preferences;
    public boolean enabled;

    public PromptState(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabled = preferences.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true);
    }
}
