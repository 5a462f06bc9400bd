/*
 * Contract for running a verification. The run publishes progress through setState, stores its
 * outcome in result and calls the gateway when a permission is missing. VerificationState and
 * VerificationResult are the values setState receives.
 */
package app.core

import dralalio.launcher.util.exception.PvException

/** What a verification run reports to and works through: its published state, the check itself and the gateway that asks for a missing permission. */
interface VerifierController {
    val gateway: Gateway
    var result: Any?

    /** Publishes a [VerificationState] or a [VerificationResult]. */
    fun setState(state: Any)

    /** Runs one verification over the providers; throws PvException when it fails. */
    fun verify(providers: List<Any?>)

    fun interface Gateway {
        suspend fun fetchWithRetry()
    }
}

enum class VerificationState { VERIFYING, PERMISSION_REQUIRED }

sealed class VerificationResult {
    /**
     * Failure carries the PvException so that callers can inspect the cause.
     */
    class Failure(val error: PvException) : VerificationResult()
    /**
     * Success carries no data, so it is a single object that can be compared by identity.
     */
    object Success : VerificationResult()
}

/** Log channel of the verification runs. */
internal val logger: LogChannel get() = AppLogger.log

internal fun reportError(error: Throwable) = CoroutineLauncher3.reportError(error)
