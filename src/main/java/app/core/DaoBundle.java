/*
 * Pairs an open writable connection with a statement pool bound to it; of() builds the pair for
 * one fixed update on the work database.
 */
package app.core;

/** A data access object's connection and its statement pool. */
public final class DaoBundle {
    public final Connection connection;
    public final ConnectionPool pool;

    public DaoBundle(Connection connection, ConnectionPool pool) {
        this.connection = connection;
        this.pool = pool;
    }

    /** The work database's statement that clears the scheduled mark of unfinished work. */
    public static DaoBundle of(androidx.work.impl.WorkDatabase database) {
        // The writable database is opened first so that the connection exists before the pool that
        // prepares statements on it.
        Connection connection = new Connection(database.getOpenHelper().getWritableDatabase());
        return new DaoBundle(connection, new ConnectionPool(connection,
                "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)"));
    }
}
