package app.core;

import java.util.concurrent.ScheduledFuture;

/**
 * Queues work on a worker and starts a drain when none runs.
 */
public interface Scheduler {
    void enqueue(WorkerState queue);
}
