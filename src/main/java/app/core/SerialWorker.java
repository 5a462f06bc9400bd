/*
 * Forwards every submitted task to a TaskQueue built once over the given executor; the worker
 * keeps no other state.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Runs submitted work one task at a time, in submission order, on a shared executor.
 */
public final class SerialWorker {
    private final TaskQueue queue;

    public SerialWorker(Executor executor) {
        this.queue = new TaskQueue(executor);
    }

    public void submit(Runnable task) {
        this.queue.execute(task);
    }
}
