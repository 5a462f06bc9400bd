/*
 * Bundles the three collaborators a loader is built with into one holder; the constructor stores
 * each reference as given, with no null checks or defaults, and nothing changes them afterwards.
 */
package app.core;

/**
 * Settings a shortcut icon loader is built with: retry policy, fetcher and request handler.
 */
public final class LoaderConfig {
    public final RetryPolicy retryPolicy;
    public final Reporter fetchFlags;
    public final RequestHandler requestHandler;

    public LoaderConfig(RetryPolicy retryPolicy, Reporter fetchFlags, RequestHandler requestHandler) {
        this.retryPolicy = retryPolicy;
        this.fetchFlags = fetchFlags;
        this.requestHandler = requestHandler;
    }
}
