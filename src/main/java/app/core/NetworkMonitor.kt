/*
 * A single suspending call; returning from it means the wait is over.
 */
package app.core

/** Waits for the device to have a usable network. */
interface NetworkMonitor {
    suspend fun awaitConnection()
}
