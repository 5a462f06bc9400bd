/*
 * A single query that reports whether a usable network is available right now.
 */
package app.core

/** Tells whether the device currently has a usable network. */
interface ConnectivityMonitor {
    fun isOnline(): Boolean
}
