/*
 * Wraps a framework SQLiteDatabase and passes each call to it unchanged, except query, which binds
 * typed arguments through a cursor factory. Transactions follow the framework's order:
 * beginTransaction, then setTransactionSuccessful once the work succeeds, then endTransaction in
 * all cases, which commits only when the transaction was marked successful.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * An open SQLite connection as the database code sees it: the framework database it wraps,
 * plain statements, bound queries and transactions.
 */
public final class SqlDatabase {
    public final SQLiteDatabase delegate;

    public SqlDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public final void execSQL(String sql) {
        this.delegate.execSQL(sql);
    }

    public final void execSQL(String sql, Object[] bindArgs) {
        this.delegate.execSQL(sql, bindArgs);
    }

    /**
     * Runs a bound query. The arguments are bound into the compiled program with their own
     * types, so a long stays an integer inside expressions.
     */
    public final Cursor query(final SqlQuery query) {
        // The factory runs once the query is compiled, so this is where the pooled query's typed
        // arguments reach the program.
        return this.delegate.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery program) {
                // Binding here takes the place of string selection arguments, which the framework
                // would bind as text.
                query.bindTo(program);
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.sql, new String[0], null);
    }

    /**
     * Each call compiles a new statement; the caller closes the returned wrapper.
     */
    public final SqlStatement compileStatement(String sql) {
        return new SqlStatement(this.delegate.compileStatement(sql));
    }

    public final void beginTransaction() {
        this.delegate.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    public final void endTransaction() {
        this.delegate.endTransaction();
    }

    public final boolean inTransaction() {
        return this.delegate.inTransaction();
    }

    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    public final int getVersion() {
        return this.delegate.getVersion();
    }

    /**
     * Closes the framework database, after which this wrapper can't be used.
     */
    public final void close() {
        this.delegate.close();
    }
}
