/*
 * Executor type with a static helper that forwards a task to the executor's execute method.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Executor that coroutine dispatchers hand their tasks to.
 */
public interface TaskExecutor extends Executor {

    /**
     * Hands the task to the executor; flags are the defaulted-argument mask of the dispatch call
     * and select nothing here.
     */
    static void schedule(TaskExecutor executor, Runnable task, int flags) {
        // Whether the task runs now or later is decided by the executor's execute implementation.
        executor.execute(task);
    }
}
