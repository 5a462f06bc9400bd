/*
 * Offers two calls: the offers keyed by licence kind, and the checkout URL for one kind.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer

/** Client of the purchase backend, which sells licences outside the store. */
interface BackendClient {
    fun getPurchaseOffers(): Map<ProLicenseKind, PurchaseOffer>

    fun getCheckoutUrl(type: ProLicenseKind): String
}
