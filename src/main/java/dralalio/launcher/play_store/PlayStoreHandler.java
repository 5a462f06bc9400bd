/*
 * Holds the given context, BackupSettings and SharedPreferences unchanged in final fields for
 * other code to read; it declares no methods of its own beyond the constructor.
 */
package dralalio.launcher.play_store;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BackupSettings;

/** Handles the Play Store side of the app: its context, stored settings and preferences. */
public final class PlayStoreHandler implements app.core.PreferenceProvider {
    public final Context context;
    public final BackupSettings json;
    public final SharedPreferences preferences;

    public PlayStoreHandler(Context context, BackupSettings json, SharedPreferences preferences) {
        this.context = context;
        this.json = json;
        this.preferences = preferences;
    }
}
