package app.core

import com.android.billingclient.api.GetBillingConfigParams
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.suspendCancellableCoroutine

class StringFetcher(private val source: BillingRepository) {

    /**
     * Asks [source]'s client for its billing config and waits for the country code it delivers;
     * a [BrException] is returned as a failed result.
     */
    suspend fun fetch(): Result<String> {
        // Only BrException becomes a failed result; cancellation and other errors still propagate.
        return try {
            // Suspends until the ErrorForwarder resumes cont with a value or an error.
            val value = suspendCancellableCoroutine<String> { cont ->
                source.billingClient.getBillingConfigAsync(
                    GetBillingConfigParams.newBuilder().build(),
                    ErrorForwarder(
                        cont,
                        2
                    )
                )
            }
            Result.success(value)
        } catch (t: BrException) {
            Result.failure(t)
        }
    }

}
