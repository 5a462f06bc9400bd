/*
 * Runs as a Callable: it queries through the ActivityDao's database, maps every row to an
 * ActivityEntity and returns them as a list in cursor order. Any kind other than 1 throws before
 * the database is touched.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a bound query of a DAO and reads its rows (kind 1: Activity rows of an {@link ActivityDao});
 * the query goes back to its pool afterwards.
 */
public final class DaoCallable implements Callable<Object> {
    public final Object dao;
    public final SqlQuery query;
    public final int kind;

    public DaoCallable(Object dao, SqlQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (this.kind != 1) {
            throw new IllegalStateException("No query for kind " + this.kind);
        }
        Cursor cursor = ((ActivityDao) this.dao).db.query(this.query);
        try {
            // Each column index is looked up once by name so the row loop reads by index; a
            // missing column throws before any row is read.
            int typeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "type");
            int startIndex = CursorUtils.getColumnIndexOrThrow(cursor, "start_time");
            int durationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "duration");
            int offsetIndex = CursorUtils.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int flagsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "flags");
            // Sized from the row count; an empty result gives an empty list, never null.
            ArrayList<ActivityEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new ActivityEntity(cursor.getInt(typeIndex), cursor.getLong(startIndex), cursor.getLong(durationIndex),
                        cursor.getInt(offsetIndex), cursor.getInt(flagsIndex)));
            }
            return rows;
        } finally {
            // Runs even when reading throws, so on every path the cursor is closed and the query
            // goes back to its pool.
            cursor.close();
            this.query.release();
        }
    }
}
