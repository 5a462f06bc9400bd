/*
 * Keeps the database and the shared preferences as final fields, set once at construction.
 */
package app.core;

import android.content.SharedPreferences;
import dralalio.launcher.savesystem.Database;

/** Migrates stored preferences and database entries to the current format. */
public final class PreferenceMigrator {
    public final Database database;
    public final SharedPreferences preferences;

    public PreferenceMigrator(Database database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }
}
