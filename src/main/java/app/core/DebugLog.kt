/*
 * Forwards every message unchanged to AppLog.debug; the object keeps no state.
 */
package app.core

/** Debug trace of background tasks, written through the app's debug logger. */
object DebugLog {
    fun log(message: String) {
        AppLog.debug(message)
    }
}
