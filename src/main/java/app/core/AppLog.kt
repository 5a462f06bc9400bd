/*
 * Singleton logger that sends debug messages to Log.d under the tag Launcher; logger is a JvmField
 * alias so Java callers can reach the object directly.
 */
package app.core

import android.util.Log

/** The app's debug logger: writes debug lines to the system log under the app's tag. */
object AppLog {
    /** The logger itself, for callers that keep a reference to it. */
    @JvmField
    val logger: AppLog = this

    fun debug(message: String) {
        Log.d("Launcher", message)
    }
}
