/*
 * Runs one keyed update or delete statement inside a database transaction, as a coroutine body.
 * invoke builds a new instance through create and runs invokeSuspend at once, always returning
 * Unit. invokeSuspend takes a transaction bundle from the holder's provider and begins its
 * transaction. It then acquires a statement from the bundle's pool, binds the key and executes it,
 * and marks the transaction successful. Nested finally blocks close the transaction and then give
 * the statement back to the pool.
 */
package app.core;

public final class DatabaseTransactionCoroutine extends SuspendLambda implements Function2 {
    public final String key;
    public final DatabaseHolder database;

    public DatabaseTransactionCoroutine(DatabaseHolder roomDatabase, String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.database = roomDatabase;
        this.key = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation2, Object obj) {
        return new DatabaseTransactionCoroutine(this.database, this.key, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
        // create ignores the scope argument and only carries over the database and key, so each
        // call gets its own instance.
        DatabaseTransactionCoroutine coroutine = (DatabaseTransactionCoroutine) create((kotlin.coroutines.Continuation) obj2, coroutineScope2);
        UnitResult unit = UnitResult.instance;
        // Whatever invokeSuspend returns is dropped; invoke always yields the shared Unit
        // instance.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        TransactionBundle transactionContext = (TransactionBundle) this.database.transactionProvider.get();
        TransactionHandle suspendingTransaction = transactionContext.transaction;
        suspendingTransaction.begin();
        ConnectionPool pool = transactionContext.pool;
        androidx.sqlite.db.SupportSQLiteStatement connection = pool.acquire();
        // The key is bound as the statement's first argument before the transaction opens.
        connection.bindString(1, this.key);
        try {
            suspendingTransaction.open();
            try {
                connection.executeUpdateDelete();
                suspendingTransaction.markSuccessful();
            } finally {
                // Close runs even when the update throws, and in that case markSuccessful has not
                // been reached.
                suspendingTransaction.close();
            }
        } finally {
            // The statement goes back to the pool whether open, execution or close fails or
            // succeeds.
            pool.release(connection);
        }
        return UnitResult.instance;
    }
}
