/*
 * Pairs a billing result with its purchase list; the second constructor builds the BillingResult
 * from a BillingStatus's response code and debug message.
 */
package app.core;

import com.android.billingclient.api.BillingResult;

import java.util.List;

// A billing result with the purchases it reported.
public final class PurchaseUpdate {
    public final BillingResult result;
    public final List purchases;

    public PurchaseUpdate(BillingResult result, List purchases) {
        this.result = result;
        this.purchases = purchases;
    }

    public PurchaseUpdate(BillingStatus status, List purchases) {
        this(BillingResult.newBuilder().setResponseCode(status.responseCode).setDebugMessage(status.debugMessage).build(), purchases);
    }
}
