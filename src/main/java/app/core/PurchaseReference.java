/*
 * Wraps a billing Purchase so that a verification error can carry the purchase that failed.
 */
package app.core;

import com.android.billingclient.api.Purchase;

/**
 * The purchase a billing failure concerns, kept alongside the error.
 */
public final class PurchaseReference {
    public final Purchase purchase;

    public PurchaseReference(Purchase purchase) {
        this.purchase = purchase;
    }
}
