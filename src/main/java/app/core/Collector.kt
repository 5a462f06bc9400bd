/*
 * Functional interface whose single suspend method lets emission pause the caller.
 */
package app.core

/** Receives collected items one at a time. */
fun interface Collector {
    suspend fun emit(item: CollectedItem)
}
