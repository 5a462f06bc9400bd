/*
 * A boolean preference wrapper for contact search, read and written under KEY.
 */
package app.core;

import android.content.SharedPreferences;

// Whether search also looks through contacts; stored in the preferences.
public final class ContactSearchSetting {
    public static final String KEY = "dralalio.launcher.key.CONTACT_SEARCH";
    private final SharedPreferences preferences;

    public ContactSearchSetting(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        // Returns false when the key has never been written.
        return preferences.getBoolean(KEY, false);
    }

    public void setEnabled(boolean enabled) {
        // apply writes to disk in the background, but the in-memory value updates at once, so
        // isEnabled sees the change immediately.
        preferences.edit().putBoolean(KEY, enabled).apply();
    }
}
