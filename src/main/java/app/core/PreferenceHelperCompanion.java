/*
 * One stateless check over a SharedPreferences object, static so it can be called without the
 * companion instance.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Companion of PreferenceHelper.
 */
public final class PreferenceHelperCompanion {
    /**
     * True when the launcher has stored nothing yet, as after a first install or after its data
     * was cleared: a screen other than the home screen then has nothing to show and closes, so
     * the home screen sets the launcher up first.
     */
    public static boolean shouldFinish(SharedPreferences preferences) {
        // Any stored key at all, of any type, makes this false.
        return preferences.getAll().isEmpty();
    }
}
