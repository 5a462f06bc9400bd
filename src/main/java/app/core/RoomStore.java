/*
 * Gives DAOs guarded access to the helper's database. Queries and compiled statements are refused
 * on the main thread, and also on a thread marked by a suspending transaction unless a transaction
 * is open; transaction calls check only the main thread. Callers pair beginTransaction with
 * setTransactionSuccessful and endTransaction on the same thread, as the underlying database
 * requires.
 */
package app.core;

import android.database.Cursor;
import android.os.Looper;

/**
 * Base of the app's stored databases: holds the open helper and gives the DAOs checked access
 * to queries, statements and transactions on its connection.
 */
public abstract class RoomStore {
    public final DatabaseHelper openHelper;
    /**
     * Set on a thread while a suspending transaction runs on it; plain DAO calls must not reach
     * the database from such a thread outside that transaction.
     */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();
    /** Dispatchers built for this database, by name. */
    public final java.util.Map<String, Object> dispatcherCache = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Both executors default to the shared AsyncTask pool and, not being final, can be replaced.
     * The transaction executor wraps the same pool.
     */
    public java.util.concurrent.Executor queryExecutor = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
    public TransactionExecutor transactionExecutor = new TransactionExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);

    protected RoomStore(DatabaseHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Database work may block for long, so it is refused on the main thread. */
    public final void assertNotMainThread() {
        // Checking getMainLooper for null lets the check pass where no main looper exists.
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void assertNotSuspendingTransaction() {
        // A marked thread passes while a transaction is open, and a marked thread with no open
        // transaction is refused.
        if (!inTransaction() && this.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final SqlDatabase getDatabase() {
        // Every accessor goes through this method, so each call asks the helper for the writable
        // database again.
        return this.openHelper.getWritableDatabase();
    }

    public final Cursor query(SqlQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return getDatabase().query(query);
    }

    public final SqlStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return getDatabase().compileStatement(sql);
    }

    public final void beginTransaction() {
        assertNotMainThread();
        getDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public final void endTransaction() {
        getDatabase().endTransaction();
    }

    public final boolean inTransaction() {
        return getDatabase().inTransaction();
    }

    public final boolean isOpen() {
        return getDatabase().isOpen();
    }

    public final void close() {
        this.openHelper.close();
    }
}
