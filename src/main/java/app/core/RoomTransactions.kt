package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the block inside one transaction of the database, off the main thread.
suspend fun <R> RoomStore.withTransaction(block: suspend () -> R): R = withContext(Dispatchers.IO) {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        result
    } finally {
        endTransaction()
    }
}
