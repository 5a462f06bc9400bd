/*
 * Runs the block on a single-thread dispatcher made for this call, between beginTransaction and
 * endTransaction; use closes that dispatcher once withContext returns or throws.
 */
package app.core

import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the block inside one transaction of the database, off the main thread.
suspend fun <R> RoomStore.withTransaction(block: suspend () -> R): R =
    Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { dispatcher -> withContext(dispatcher) {
    beginTransaction()
    try {
        val result = block()
        // Reached only when block returns, so a throw skips this mark and endTransaction then ends
        // the transaction unmarked.
        setTransactionSuccessful()
        result
    } finally {
        endTransaction()
    }
} }
