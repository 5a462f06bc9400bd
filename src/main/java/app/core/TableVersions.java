package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// Schema version of each (feature, instance) table, kept in one versions table.
public final class TableVersions {
    private static final String TABLE = "ExoPlayerVersions";
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (feature INTEGER NOT NULL, instance_uid TEXT NOT NULL, version INTEGER NOT NULL, PRIMARY KEY (feature, instance_uid))";

    // -1 when no version is stored.
    public static int getVersion(SQLiteDatabase db, int feature, String instanceUid) {
        db.execSQL(CREATE);
        try (Cursor c = db.query(TABLE, new String[]{"version"}, "feature = ? AND instance_uid = ?",
                new String[]{Integer.toString(feature), instanceUid}, null, null, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    // Records version 1 for the table.
    public static void setVersion(SQLiteDatabase db, int feature, String instanceUid) {
        db.execSQL(CREATE);
        ContentValues values = new ContentValues();
        values.put("feature", feature);
        values.put("instance_uid", instanceUid);
        values.put("version", 1);
        db.replaceOrThrow(TABLE, null, values);
    }
}
