/*
 * Holds the latest purchases report from billing.
 */
package app.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The last purchases update the billing library reported: its result and the purchases it named
 * (null when it named none).
 */
public final class UpdateState {
    public volatile BillingResult result;
    public volatile List<Purchase> purchases;

    /**
     * Both fields change under one lock. Reading them separately without the lock can pair one
     * call's result with another call's purchases.
     */
    public synchronized void set(BillingResult result, List<Purchase> purchases) {
        this.result = result;
        this.purchases = purchases;
    }
}
