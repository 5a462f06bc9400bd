/*
 * Holds only the StreamHolder it is given and does no work itself.
 */
package app.core;

// Clears the dropped-event counts of a store once they were uploaded.
public final class MetricsCleanupTask {
    public final StreamHolder pendingAge;

    public MetricsCleanupTask(StreamHolder pendingAge) {
        this.pendingAge = pendingAge;
    }
}
