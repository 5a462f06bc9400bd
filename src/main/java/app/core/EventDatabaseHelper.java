/*
 * SQLiteOpenHelper that creates the events table and, on a schema upgrade, drops it and creates it
 * again.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Opens the local event store.
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventDatabaseHelper(int version, Context context, String name) {
        // The schema version comes from the caller; a null cursor factory means SQLite's default
        // cursors.
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload BLOB, timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored event is lost on upgrade, because onCreate rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
