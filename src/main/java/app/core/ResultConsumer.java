/*
 * Callback interface with a single method taking a BillingResult, so it can be passed as a lambda.
 */
package app.core;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the result of a billing call.
 */
public interface ResultConsumer {
    void accept(BillingResult result);
}
