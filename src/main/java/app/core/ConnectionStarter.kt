/*
 * Starts the client's connection for one attempt and suspends until its readiness result arrives.
 * Codes -3, 3 and 5 are only logged, 0 means connected, and -1 or any other code throws
 * BrException.
 */
package app.core

import dralalio.launcher.util.exception.BrException

class ConnectionStarter(private val client: PurchaseSyncHelper) {

    suspend fun start(attempt: Int) {
        // An already-ready connection returns at once, so startConnection is not called a second
        // time.
        if (client.connection.isReady) {
            return
        }

        AppLogger.log.info("Trying to start connection (attempt #$attempt)")

        client.connection.startConnection(client)

        // The client itself was passed to startConnection, and this waits on its readiness.
        val r = client.readiness.await()

        return when (r.responseCode) {
            -3 -> AppLogger.log.warn(AnalyticsEvents.describe(r))
            3 -> AppLogger.log.error(AnalyticsEvents.describe(r))
            5 -> AppLogger.log.warn(AnalyticsEvents.describe(r))
            -1 -> {
                throw BrException(r)
            }
            0 -> {
                AppLogger.log.info("onConnected")
            }
            else -> {
                // Only unlisted codes are reported to CoroutineLauncher3 before the throw; -1
                // throws without a report.
                val e = BrException(r)
                CoroutineLauncher3.report(e)
                throw e
            }
        }
    }
}
