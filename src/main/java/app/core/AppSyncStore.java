/*
 * Holds the shared preferences used for app-data sync settings; reading and writing them is left
 * to callers.
 */
package app.core;

import android.content.SharedPreferences;

/** Preferences that govern syncing app data with the server. */
public final class AppSyncStore {
    public final SharedPreferences prefs;

    public AppSyncStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
