/*
 * Holds the app preferences and the app repository together, so callers reach both through one
 * object.
 */
package app.core;

import android.content.SharedPreferences;

/** Cache holder backed by the app preferences and repository. */
public final class Cache {
    public final SharedPreferences preferences;
    public final AppRepository appRepository;

    public Cache(SharedPreferences preferences, AppRepository appRepository) {
        this.preferences = preferences;
        this.appRepository = appRepository;
    }
}
