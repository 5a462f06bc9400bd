/*
 * Retries only on BrException; any other exception propagates at once.
 */
package app.core

import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.delay

/** Runs a store call again while the store connection fails; null once every attempt failed. */
object ConnectionRetry {
    suspend fun <T> retry(block: suspend () -> T): T? {
        // Makes up to three attempts and waits one second after each of the first two failures, so
        // at most two seconds pass in delays before null.
        repeat(3) { attempt ->
            try {
                return block()
            } catch (e: BrException) {
                if (attempt < 2) delay(1000L)
            }
        }
        return null
    }
}
