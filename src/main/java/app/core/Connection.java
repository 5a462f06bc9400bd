/*
 * Wraps a SupportSQLiteDatabase in begin, mark-successful and end transaction calls, with short
 * aliases that delegate to each one.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A database connection: nested transactions that commit when marked successful. */
public final class Connection implements TransactionHandle {
    public final SupportSQLiteDatabase database;

    public Connection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Called before a write; a plain connection has no suspending transaction to check. */
    public void beginTransaction() {
    }

    public void beginNested() {
        database.beginTransaction();
    }

    public void commit() {
        database.setTransactionSuccessful();
    }

    /**
     * Ends the transaction. Under SQLite rules it commits only if commit was called since
     * beginNested; otherwise it rolls back.
     */
    public void endNested() {
        database.endTransaction();
    }

    /**
     * The aliases forward one-to-one, so open, markSuccessful and close must follow the same order
     * as beginNested, commit and endNested.
     */
    public void begin() { beginTransaction(); }
    public void open() { beginNested(); }
    public void markSuccessful() { commit(); }
    public void close() { endNested(); }
}
