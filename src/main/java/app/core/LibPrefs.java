/*
 * Static holders for one SharedPreferences and its editor. Nothing here assigns them, and the
 * private constructor blocks instances.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * The integration library's own preferences file ("sesame_lib_prefs") and its editor, each
 * opened on first use and then shared.
 */
public final class LibPrefs {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    private LibPrefs() {
    }
}
