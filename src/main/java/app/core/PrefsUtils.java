package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * One-line writes to the launcher's default shared preferences.
 */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported to the caller.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
