/*
 * Holds the purchase screen's offers and change listeners, and loads offers in the given scope.
 * loadOffers hands a copy of the product ids to PurchaseOffersLoader, which fills purchaseOffers.
 * loadStoreOffers reads the store's products through the billing repository and sorts them into
 * monthly, yearly and lifetime slots. isBackendReachable answers true only when backend is set and
 * onServerUnreachable has not marked it, and openExternalPurchaseAsync needs that backend to be a
 * BackendClient. notifyChanged calls every registered listener, such as the one startStatusJob
 * adds.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Controls the purchase flow started from a sheet or the purchase screen: the offers on sale, the
 * backend or store they come from, and who is told when they change.
 */
class PurchaseController(@JvmField val scope: CoroutineScope, val context: Context, val billing: BillingRepository) {
    /** The purchase backend's client; none is set up in this build, so the offers come from the store. */
    var backend: Any? = null
    /**
     * Once set, isBackendReachable answers false even while backend is present.
     */
    var backendUnreachable = false
    var purchaseOffers: OfferList? = null
    val listeners = ArrayList<() -> Unit>()

    /** Loads the offers on sale into [purchaseOffers], from the backend or else the store. */
    fun loadOffers(productIds: List<String>): Job =
        scope.launch { PurchaseOffersLoader(this@PurchaseController, ArrayList(productIds)).loadPurchaseOffers() }

    fun onServerUnreachable() {
        backendUnreachable = true
    }

    fun notifyChanged() {
        // Iterating a copy lets a listener add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (listener in ArrayList(listeners)) listener()
    }

    /** Buys the licence outside the store, on the backend's checkout page. */
    fun openExternalPurchaseAsync(type: ProLicenseKind) {
        // With backend null or not a BackendClient, the cast throws before any page opens.
        val page = Uri.parse((backend as BackendClient).getCheckoutUrl(type))
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The store's products as offers: in-app products are lifetime, subscriptions monthly or yearly by their period. */
    suspend fun loadStoreOffers(productIds: List<String>): OfferList {
        val products = billing.groupProductsByType(productIds).values
        // When several products match, the first wins; a null period, used for in-app, accepts any
        // product of that kind. Example: a "subs" product whose period reads "P1Y" fills the
        // yearly slot, and a subscription with no offer details has period null and fills no slot.
        fun offerFor(kind: String, period: String?) = products.firstOrNull {
            it.productType == kind && (period == null || billingPeriodOf(it) == period)
        }?.let { LicenseOffer(it, null) }
        return OfferList(offerFor("subs", "P1M"), offerFor("subs", "P1Y"), offerFor("inapp", null))
    }

    /**
     * The last phase of the first offer decides, so a leading phase such as a trial does not set
     * the period.
     */
    private fun billingPeriodOf(product: ProductDetails): String? =
        product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod

    companion object {
        @JvmStatic
        fun isBackendReachable(controller: PurchaseController): Boolean =
            controller.backend != null && !controller.backendUnreachable
    }
}
