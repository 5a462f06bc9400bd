/*
 * Holds one billing call's outcome as an immutable pair of response code and message, both set at
 * construction.
 */
package app.core;

// Response code and debug message of a billing call.
public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
