/*
 * Runs a query callable for a suspending caller: inline when this thread is in an open
 * transaction, otherwise on the IO dispatcher with cancellation passed on to the query.
 */
package app.core

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/** Runs DAO queries for suspending callers. */
object QueryExecutor {
    /**
     * Runs [callable] on the IO dispatcher, or right away when this thread is inside a
     * transaction on [db]; cancelling the caller interrupts the query and cancels [signal].
     */
    suspend fun execute(db: RoomStore, signal: CancellationSignal, callable: Callable<*>): Any? {
        // Inside a transaction on this thread, the call stays here so that it runs within that
        // transaction.
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        try {
            return runInterruptible(Dispatchers.IO) { callable.call() }
        } catch (e: CancellationException) {
            // runInterruptible interrupts the blocking call on cancellation; cancelling the signal
            // also stops the database query, and rethrowing keeps the caller cancelled.
            signal.cancel()
            throw e
        }
    }
}
