/*
 * Reads and writes the app use tables through RoomStore. getAllAppUseIds loads every id row,
 * insertAppUseId stores one mapping and returns its row id, and insertUsages writes a batch of
 * sessions with one compiled statement inside a transaction.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the app use tables: AppUseId (an internal id per package name) and AppUseSession (the
 * use sessions stored under those ids).
 */
public final class FeatureT {
    public final RoomStore database;

    public FeatureT(RoomStore database) {
        this.database = database;
    }

    public final List<AppUseId> getAllAppUseIds() {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM AppUseId", 0);
        Cursor cursor = this.database.query(query);
        try {
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "internal_id");
            int packageIndex = CursorUtils.getColumnIndexOrThrow(cursor, "package_name");
            // Presized from the row count; an empty table returns an empty list.
            ArrayList<AppUseId> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(new AppUseId(cursor.getString(packageIndex), cursor.getLong(idIndex)));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Stores the id (a new one when its value is 0) and returns the internal id it got. */
    public final long insertAppUseId(AppUseId id) {
        // nullif(?, 0) stores NULL instead of 0 for internal_id; any other value is written as
        // given.
        SqlStatement statement = this.database.compileStatement("INSERT INTO AppUseId (internal_id, package_name) VALUES (nullif(?, 0), ?)");
        try {
            statement.bindLong(1, id.value);
            statement.bindString(2, id.key);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /** Stores the sessions in one transaction; a session already stored at its start time is replaced. */
    public final void insertUsages(List<AppUsage> usages) {
        RoomStore db = this.database;
        SqlStatement statement = db.compileStatement("INSERT OR REPLACE INTO AppUseSession (app_id, start_time, duration, time_zone_offset, flags) VALUES (?, ?, ?, ?, ?)");
        db.beginTransaction();
        try {
            // One statement is rebound for every session; each bind overwrites the previous row's
            // value at that index.
            for (AppUsage usage : usages) {
                // Columns map by position: usageId to app_id, usageKey to start_time, usageValue
                // to duration and duration to time_zone_offset, while flags is always 0.
                statement.bindLong(1, usage.usageId);
                statement.bindLong(2, usage.usageKey);
                statement.bindLong(3, usage.usageValue);
                statement.bindLong(4, usage.duration);
                statement.bindLong(5, 0L);
                statement.executeInsert();
            }
            // Reached only when every insert succeeded; if one throws, endTransaction runs without
            // success being set. An empty list commits an empty transaction.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }
    }
}
