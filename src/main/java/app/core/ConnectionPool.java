/*
 * Lends out one cached compiled statement per SQL string, synchronized so that only one caller
 * holds it at a time.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Hands out one compiled statement for its SQL, reused between calls. */
public final class ConnectionPool {
    public final Connection connection;
    public final String sql;
    private SupportSQLiteStatement statement;
    private boolean inUse;

    public ConnectionPool(Connection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public synchronized SupportSQLiteStatement acquire() {
        // While the cached statement is lent out, another caller gets a freshly compiled statement
        // that release does not track.
        if (inUse) {
            return connection.database.compileStatement(sql);
        }
        inUse = true;
        if (statement == null) {
            statement = connection.database.compileStatement(sql);
        }
        return statement;
    }

    public synchronized void release(SupportSQLiteStatement released) {
        // Only returning the cached statement clears inUse; releasing any other statement changes
        // nothing.
        if (released == statement) {
            inUse = false;
        }
    }
}
