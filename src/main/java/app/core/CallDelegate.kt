/*
 * A call whose perform suspends until the call has finished.
 */
package app.core

/**
 * A call that SuspendingCallRunner runs: perform suspends until the call has finished.
 */
interface CallDelegate {
    suspend fun perform()
}
