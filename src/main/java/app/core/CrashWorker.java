/*
 * Wraps each crash job in a PendingTask and hands it to one executor.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Runs crash handling jobs on its executor.
public final class CrashWorker {
    public final Executor executor;

    public CrashWorker(Executor executor) {
        this.executor = executor;
    }

    public PendingTask submit(Callable<Object> job) {
        PendingTask task = new PendingTask(job);
        // The task is queued before it is returned, so it may already be running or done when the
        // caller gets it.
        executor.execute(task);
        return task;
    }
}
