/*
 * Keeps an executor for subclasses. process itself runs a Runnable payload on the calling thread,
 * not on the executor.
 */
package app.core;

import java.util.concurrent.Executor;

// A worker that runs its requests on an executor.
public abstract class BaseWorker {
    public final Executor executor;

    protected BaseWorker(Executor executor) {
        this.executor = executor;
    }

    // Runs a request whose payload is a task.
    public void process(TaskRequest request) {
        // Any payload that is not a Runnable, including null, is ignored.
        if (request.payload instanceof Runnable) ((Runnable) request.payload).run();
    }
}
