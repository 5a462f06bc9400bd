/*
 * Reads rows from table Oc through the RoomStore and turns each into a UsageEvent.
 * getLaunchesBetween acquires a SqlQuery with two arguments, binds start and end to it and runs
 * it. It builds each event's PackedId from the item_id and item_type columns. The cursor is closed
 * and the query released in finally, so both are let go even when a column is missing.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * DAO of the launch records (table Oc): one row per launch with its date, time zone offset,
 * duration, item and flags. Readers query it through {@link #database}.
 */
public final class IconPack {
    public final RoomStore database;

    public IconPack(RoomStore database) {
        this.database = database;
    }

    /** The launch records dated from start to end (inclusive), oldest first. */
    public final ArrayList<UsageEvent> getLaunchesBetween(long start, long end) {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM Oc WHERE date BETWEEN (?) AND (?) ORDER BY date ASC", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        Cursor cursor = this.database.query(query);
        try {
            // Columns are located once by name, so each row reads by position; a missing column
            // throws before any row is read.
            int dateIndex = CursorUtils.getColumnIndexOrThrow(cursor, "date");
            int timeZoneOffsetIndex = CursorUtils.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int durationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "duration");
            int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
            int itemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_id");
            int itemTypeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "item_type");
            // Sized to the row count up front, so the list never grows while rows are added.
            ArrayList<UsageEvent> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                events.add(new UsageEvent(cursor.getLong(dateIndex), cursor.getInt(timeZoneOffsetIndex), cursor.getInt(durationIndex),
                        new PackedId(cursor.getInt(itemIdIndex), cursor.getInt(itemTypeIndex)), cursor.getInt(flagsIndex)));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
