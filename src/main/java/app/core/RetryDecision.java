/*
 * Adds no behaviour and only passes the type and retry delay on to LoadAction.
 */
package app.core;

// A LoadAction answered by LoadCallback.onLoadFailed.
public final class RetryDecision extends LoadAction {
    public RetryDecision(int type, long retryDelayMs) {
        super(type, retryDelayMs);
    }
}
