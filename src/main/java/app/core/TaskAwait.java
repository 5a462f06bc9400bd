/*
 * Blocks the calling thread on task.get and returns its result; the two checked exceptions pass
 * straight through to the caller.
 */
package app.core;

import java.util.concurrent.ExecutionException;

// Waits for a pending task to finish.
public final class TaskAwait {
    private TaskAwait() {
    }

    public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
        return task.get();
    }
}
