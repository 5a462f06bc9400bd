/*
 * Wraps an untyped worker object and exposes one shared, constant RetryDecision as NO_RETRY.
 */
package app.core;

// Holds the worker background jobs run on.
public final class WorkerHolder {
    public static final RetryDecision NO_RETRY = new RetryDecision(2, -9223372036854775807L);
    public final Object worker;

    public WorkerHolder(Object worker) {
        this.worker = worker;
    }
}
