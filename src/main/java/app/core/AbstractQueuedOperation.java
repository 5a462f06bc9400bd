/*
 * Bundles the retry policy and the title source that a page hands to the launch actions it builds;
 * both are fixed at construction.
 */
package app.core;

/** What launch actions built for a page need: the retry policy and the title source. */
public abstract class AbstractQueuedOperation {
    public final RetryPolicy launchHandler;
    public final TitleSource resultHandler;

    protected AbstractQueuedOperation(RetryPolicy launchHandler, TitleSource resultHandler) {
        this.launchHandler = launchHandler;
        this.resultHandler = resultHandler;
    }
}
