package app.core

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CompletableDeferred

/**
 * Connects the billing client: listens for the setup answer, which [readiness] delivers, for the
 * repository that owns the client and its tracker.
 */
class PurchaseSyncHelper(val connection: BillingClient, val tracker: AnalyticsTracker) : BillingClientStateListener {

    /** The answer of the current connection attempt; replaced when a new attempt starts. */
    @Volatile
    var readiness = CompletableDeferred<BillingResult>()

    /**
     * Returns at once when the client is ready, else starts a connection and waits for its
     * answer; any code but OK throws BrException.
     */
    suspend fun awaitConnection() {
        if (connection.isReady) return
        val answer = CompletableDeferred<BillingResult>()
        readiness = answer
        connection.startConnection(this)
        val result = answer.await()
        if (result.responseCode != BillingClient.BillingResponseCode.OK) throw BrException(result)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        readiness.complete(result)
    }

    // A lost connection is set up again by the next reconnect.
    override fun onBillingServiceDisconnected() {
    }
}
