/*
 * Reads and writes the morning mode switch, a boolean stored in the given SharedPreferences and
 * reached through the nested Settings.
 */
package app.core;

import android.content.SharedPreferences;

// Morning mode and its on/off setting.
public final class MorningModeController implements MorningModeHost {
    public final Settings settings;

    public MorningModeController(SharedPreferences preferences) {
        this.settings = new Settings(preferences);
    }

    public static final class Settings {
        public final SharedPreferences preferences;

        public Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isEnabled() {
            // An absent key reads as false, so morning mode starts off on a fresh install.
            return preferences.getBoolean("dralalio.launcher.key.MORNING_MODE", false);
        }

        public void setEnabled(boolean enabled) {
            // apply updates the in-memory value at once and writes to disk in the background, so
            // isEnabled sees the change immediately.
            preferences.edit().putBoolean("dralalio.launcher.key.MORNING_MODE", enabled).apply();
        }
    }
}
