/*
 * Wraps a SQLiteOpenHelper, and every operation opens the writable database through getDatabase.
 * getAll and both accept overloads run their callback inside one transaction. It commits only when
 * the callback returns, and endTransaction in finally rolls it back when the callback throws.
 * reportTooOld keeps a running dropped count per source and reason in log_event_dropped. close
 * closes the helper and with it the database.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

// SQLite store of events waiting for upload and of counts of dropped ones; accept runs work in one transaction.
public class StreamTarget implements EventCleaner, StreamHolder, ConfigTag, ManagedResource {
    public final Clock target;
    public final Limits pendingAge;
    private final SQLiteOpenHelper helper;

    public StreamTarget(SQLiteOpenHelper helper, Clock target, Limits pendingAge) {
        this.helper = helper;
        this.target = target;
        this.pendingAge = pendingAge;
    }

    public interface Clock {
        long getMaxAge();
    }

    public static final class Limits {
        public final long ageLimitMs;

        public Limits(long ageLimitMs) {
            this.ageLimitMs = ageLimitMs;
        }
    }

    public SQLiteDatabase getDatabase() {
        // The first call may create or upgrade the database; later calls return the one already
        // open.
        return helper.getWritableDatabase();
    }

    /**
     * Closes the cursor in finally, whether the function returns or throws, so the function must
     * not keep the cursor.
     */
    public static Object read(Cursor cursor, ObjectFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object getAll(ObjectFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // Marked successful only after the function returns; if it throws, this line is
            // skipped and the transaction is rolled back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs two statements without its own transaction; accept or getAll can wrap a call so that
     * both commit together.
     */
    public void reportTooOld(int count, DropReason reason, String source) {
        SQLiteDatabase db = getDatabase();
        // Adds to an existing row first: count 3 for a row holding 5 leaves 8. Bind indices start
        // at 1.
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, source);
        update.bindLong(3, reason.code);
        // No row matched this source and reason, so a new row starts at count.
        if (update.executeUpdateDelete() == 0) {
            SQLiteStatement insert = db.compileStatement("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)");
            insert.bindString(1, source);
            insert.bindLong(2, reason.code);
            insert.bindLong(3, count);
            insert.executeInsert();
        }
    }

    public Object accept(GuardedAction action) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = action.runNext();
            // Committed only after runNext returns; its result is returned once the transaction
            // has ended.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object accept(Sink section) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Same commit and rollback rule as the other overload, with the work done by
            // section.get.
            Object result = section.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void close() {
        helper.close();
    }
}
