/*
 * Wraps a compiled SQLiteStatement and passes every bind, execute and close call to it unchanged.
 * Bindings stay in place across executions until clearBindings, so a statement can be bound, run,
 * rebound and run again.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement on one connection; bind indexes start at 1.
 */
public final class SqlStatement {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    public final void bindString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    /**
     * Returns the number of rows the statement changed.
     */
    public final int executeUpdateDelete() {
        return this.delegate.executeUpdateDelete();
    }

    /**
     * Returns the new row id, or -1 when the insert failed, as the framework reports it.
     */
    public final long executeInsert() {
        return this.delegate.executeInsert();
    }

    public final void close() {
        this.delegate.close();
    }
}
