/*
 * Cancellation hook for running work, where stop asks the work to end early.
 */
package app.core;

/**
 * A running unit of background work that can be told to stop early.
 */
public interface WorkerTask {
    void stop();
}
