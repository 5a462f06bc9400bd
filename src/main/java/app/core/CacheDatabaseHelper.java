/*
 * Opens the media cache's SQLite database file at schema version 1, using the application context
 * so the helper keeps no activity alive.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Database of the media cache's metadata tables (each table creates itself).
public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    public CacheDatabaseHelper(Context context) {
        super(context.getApplicationContext(), "media_cache.db", null, 1);
    }

    /**
     * Left empty, so a freshly created database starts with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
