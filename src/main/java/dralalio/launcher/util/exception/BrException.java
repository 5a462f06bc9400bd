/*
 * Checked, so every caller must handle it. The message is built once from the result's response
 * code and debug message, for example code 7 with message "x" gives "Billing failed with code 7:
 * x". A null result gets a fixed message instead of failing on getResponseCode.
 */
package dralalio.launcher.util.exception;

import com.android.billingclient.api.BillingResult;

/**
 * Checked failure of a Play Billing call; billingResult is the library's answer (response code and
 * debug message), or null when there was none.
 */
public final class BrException extends Exception {
    public final BillingResult billingResult;

    public BrException(BillingResult billingResult) {
        super(billingResult == null
                ? "Billing failed without a result"
                : "Billing failed with code " + billingResult.getResponseCode() + ": " + billingResult.getDebugMessage());
        this.billingResult = billingResult;
    }
}
