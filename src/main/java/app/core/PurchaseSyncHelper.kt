/*
 * Bridges the billing client's setup callback to a suspending caller: each connection attempt gets
 * a fresh deferred, which the setup callback completes.
 */
package app.core

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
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
     * Counts attempts; it is pre-incremented, so the first attempt handed to ConnectionStarter is
     * 1.
     */
    private var attempt = 0

    /** Starts a connection unless the client is ready, through ConnectionStarter, which rules on the answer. */
    suspend fun awaitConnection() {
        if (connection.isReady) return
        // The deferred is replaced before connecting, so the answer completes this attempt's
        // deferred and not an earlier one that is already done.
        readiness = CompletableDeferred()
        ConnectionStarter(this).start(++attempt)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // complete has no effect once the deferred is done, so a repeated setup answer does not
        // change the result.
        readiness.complete(result)
    }

    // A lost connection is set up again by the next reconnect.
    override fun onBillingServiceDisconnected() {
    }
}
