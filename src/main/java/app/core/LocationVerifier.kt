package app.core

import dralalio.launcher.util.exception.PvException

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Runs the verification with retries and backoff, then publishes its result
 */
class LocationVerifier(
    private val stateHolder: VerifierController,
    private val retry: BackoffState,
    private val fatalFailures: kotlin.jvm.internal.Ref.IntRef,
    private val locationProviders: ArrayList<Any?>
) {
    
    /**
     * Attempts the verification up to [MAX_ATTEMPTS] times
     */
    suspend fun verify(scope: CoroutineScope) {
        // Stays null only when an attempt succeeds; any failed attempt leaves its exception here,
        // which decides the published result.
        var lastException: PvException? = null
        var attempt = 0
        
        stateHolder.setState(VerificationState.VERIFYING)
        check@ while (attempt < MAX_ATTEMPTS) {
            // Wait for the delay
            delay(retry.delayMs)
            
            try {
                logger.info("Start verification (attempt #$attempt)")
                withContext(Dispatchers.Default) {
                    stateHolder.verify(locationProviders)
                }
                
                lastException = null
                break@check
            } catch (e: PvException) {
                logger.warn("Verification failed: $e")
                
                // Fatal errors raise the delay to at least 6s and count toward the shared fatal
                // limit; two fatal failures end the loop early, even if attempts remain.
                if (e.isFatal) {
                    // update delay
                    if (retry.delayMs < FATAL_RETRY_DELAY_MS) {
                        retry.delayMs = FATAL_RETRY_DELAY_MS
                    }
                    
                    // check if we reached max failure limit
                    fatalFailures.element += 1
                    // The counter lives in a shared IntRef, so fatal failures from earlier runs
                    // also count toward this limit.
                    if (fatalFailures.element >= MAX_FATAL_FAILURES) {
                        break@check
                    }
                } else {
                    // on non-fatal error, wait at least the regular delay
                    if (retry.delayMs <= REGULAR_RETRY_WAIT_MS) {
                        // Non-fatal errors raise the delay to at least 1s; after the doubling
                        // below the next wait is at least 2s, and a fatal error gives at least
                        // 12s.
                        retry.delayMs = REGULAR_RETRY_WAIT_MS
                    }
                }
                
                // double backoff
                retry.delayMs *= 2
                
                // handle expected failures
                if (e.needsPermission) {
                    // The state is switched back to VERIFYING after the fetch, so permission
                    // errors are not passed to reportError.
                    stateHolder.setState(VerificationState.PERMISSION_REQUIRED)
                    stateHolder.gateway.fetchWithRetry()
                    stateHolder.setState(VerificationState.VERIFYING)
                } else {
                    // Report the error
                    reportError(e)
                }
                lastException = e
            }
            attempt += 1
        }
        // The result is published only while the scope is still active, so a cancelled run
        // publishes nothing.
        if (scope.isActive) {
            logger.info("finishing verification: verificationSuccessful=${lastException == null}")
            stateHolder.setState(
                if (lastException != null) {
                    VerificationResult.Failure(lastException)
                } else {
                    VerificationResult.Success
                }
            )
            // Cleared right after the result is published.
            stateHolder.result = null
        }
    }
    
    companion object {
        private const val FATAL_RETRY_DELAY_MS = 6000L  // 6s
        private const val REGULAR_RETRY_WAIT_MS = 1000L  // 1s
        private const val MAX_FATAL_FAILURES = 2
        private const val MAX_ATTEMPTS = 4
    }
}
