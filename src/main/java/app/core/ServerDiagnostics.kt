/*
 * Three text reports a caller can fetch separately, each returned as a CharSequence.
 */
package app.core

/** Diagnostics read from the server; each call throws ServerConnectionException when it is unreachable. */
interface ServerDiagnostics {
    fun debugLog(): CharSequence

    fun vendingInfo(): CharSequence

    fun serverInfo(): CharSequence
}
