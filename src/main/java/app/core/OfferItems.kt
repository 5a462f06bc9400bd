/*
 * A factory builds each offer item from its price, optional trial, tier and purchase callback.
 */
package app.core

/** One price of a licence tier from the purchase backend; buying it goes through [purchase]. */
class OfferItem(val price: String, val freeTrial: FreeTrial?, val type: ProLicenseKind, val purchase: (ProLicenseKind) -> Unit)

/**
 * Offers one entry point for building items.
 */
object OfferItems {
    /**
     * Passes all four values straight to the OfferItem constructor, with nothing checked or
     * changed.
     */
    fun create(price: String, freeTrial: FreeTrial?, type: ProLicenseKind, purchase: (ProLicenseKind) -> Unit) =
        OfferItem(price, freeTrial, type, purchase)
}
