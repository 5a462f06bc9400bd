/*
 * Decides from one stored key whether the wallpaper palette still has to be computed; only the
 * key's presence counts, never its value.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Reads from the stored theme preferences whether the wallpaper palette is still to be worked out
 * for the first time.
 */
public final class PreferenceReader {

    private PreferenceReader() {
    }

    /** True while no wallpaper palette has been stored yet. */
    public static boolean read(SharedPreferences preferences) {
        return !preferences.contains("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE");
    }
}
