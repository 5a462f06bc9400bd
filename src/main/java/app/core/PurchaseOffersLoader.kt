/*
 * Loads purchase offers into the owning PurchaseController, then notifies it. When the backend is
 * reachable, it fetches offers in up to five attempts, backing off only on unreachable-server
 * errors, and turns the yearly and lifetime entries into an OfferList. Otherwise it wraps the
 * owner's store query in ConnectionRetry. The result is kept on the owner only if it has at least
 * one tier.
 */
package app.core

import app.core.ProLicenseKind as ProLicenseType
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads purchase offers from the backend with retry.
 */
internal class PurchaseOffersLoader(val owner: PurchaseController, val productIds: ArrayList<String>) {

    suspend fun loadPurchaseOffers() {
        val offers: OfferList?
        if (PurchaseController.isBackendReachable(owner)) {
            // Four attempts that back off exponentially while the server is unreachable, then one last attempt.
            val offersBackoff = BackoffState()
            // Waits after failed attempts are 500, 1000, 2000 and 4000 ms, so the final attempt
            // starts after 7.5 seconds of waiting in total.
            offersBackoff.delayMillis = 500L
            val result: Result<Map<ProLicenseType, PurchaseOffer>> = run fetch@{
                repeat(4) {
                    try {
                        val client = owner.backend as BackendClient
                        return@fetch Result.success(withContext(Dispatchers.IO) { client.getPurchaseOffers() })
                    } catch (e: Exception) {
                        // Other exceptions leave loadPurchaseOffers uncaught. Only
                        // ServerUnreachableException is retried, and any other connection error
                        // ends at once as a failed Result.
                        if (e !is ServerConnectionException) throw e
                        val shouldRetry = e is ServerUnreachableException
                        if (shouldRetry) {
                            owner.onServerUnreachable()
                        }
                        if (!shouldRetry) return@fetch Result.failure(e)
                        delay(offersBackoff.delayMillis)
                        offersBackoff.delayMillis =
                            (offersBackoff.delayMillis * 2.0).toLong().coerceAtMost(Long.MAX_VALUE)
                    }
                }
                // A connection error on this last try becomes a failed Result, and offers ends up
                // null.
                try {
                    val client = owner.backend as BackendClient
                    Result.success(withContext(Dispatchers.IO) { client.getPurchaseOffers() })
                } catch (e: Exception) {
                    if (e !is ServerConnectionException) throw e
                    Result.failure(e)
                }
            }

            val offerMap = result.getOrNull()
            offers = if (offerMap != null) {
                val purchase = owner::openExternalPurchaseAsync
                val yearly = offerMap[ProLicenseType.YEARLY]?.let { offer ->
                    LicenseOffer(
                        OfferItems.create(offer.price, offer.freeTrial, ProLicenseType.YEARLY, purchase),
                        offer.alternativePrice?.let {
                            OfferItems.create(it, offer.freeTrial, ProLicenseType.YEARLY, purchase)
                        },
                    )
                }
                val lifetime = offerMap[ProLicenseType.LIFETIME]?.let { offer ->
                    LicenseOffer(
                        OfferItems.create(offer.price, offer.freeTrial, ProLicenseType.LIFETIME, purchase),
                        offer.alternativePrice?.let {
                            OfferItems.create(it, offer.freeTrial, ProLicenseType.LIFETIME, purchase)
                        },
                    )
                }
                // Monthly stays null on this path. An alternativePrice adds a second item set for
                // the same license kind.
                OfferList(null, yearly, lifetime)
            } else {
                null
            }
        } else {
            offers = ConnectionRetry.retry {
                owner.loadStoreOffers(productIds)
            }
        }

        // An OfferList with no monthly, yearly or lifetime tier is stored as null, the same as a
        // failed load.
        owner.purchaseOffers =
            if (offers != null && (offers.monthly != null || offers.yearly != null || offers.lifetime != null)) {
                offers
            } else {
                null
            }
        // Runs even when purchaseOffers was set to null.
        owner.notifyChanged()
    }
}
