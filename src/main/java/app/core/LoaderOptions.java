/*
 * An immutable pair of a retry policy and an error reporter; the constructor stores both as given,
 * with no null checks or defaults.
 */
package app.core;

/** What app entries built outside the item store are loaded with. */
public final class LoaderOptions {
    public final RetryPolicy retryPolicy;
    public final ErrorReporter notifier;

    public LoaderOptions(RetryPolicy retryPolicy, ErrorReporter notifier) {
        this.retryPolicy = retryPolicy;
        this.notifier = notifier;
    }
}
