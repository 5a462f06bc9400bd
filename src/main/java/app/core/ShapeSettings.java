/*
 * Caches the reshape flag read from the preferences and keeps it current through a change listener
 * registered in the constructor. The prefs field stays public so other code can write the shape
 * settings through it.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The stored icon shape settings: the preferences holding the shape number and whether icons that
 * are not adaptive get reshaped to it, kept current as the preference changes.
 */
public final class ShapeSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_RESHAPE = "dralalio.launcher.key.ICON_RESHAPE";
    public final SharedPreferences prefs;
    public boolean reshapeEnabled;

    public ShapeSettings(SharedPreferences prefs) {
        this.prefs = prefs;
        // A missing value counts as reshaping on.
        this.reshapeEnabled = prefs.getBoolean(KEY_RESHAPE, true);
        // SharedPreferences holds its listeners only weakly, so this object must stay referenced
        // to keep receiving changes.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Changes to other keys, including a null key, leave the cached flag as it is.
        if (KEY_RESHAPE.equals(key)) {
            this.reshapeEnabled = preferences.getBoolean(KEY_RESHAPE, true);
        }
    }
}
