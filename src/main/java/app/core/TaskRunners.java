/*
 * DEFAULT calls run directly on the calling thread, so a callback finishes before execute returns
 * and its exceptions reach the caller.
 */
package app.core;

import java.util.concurrent.Executor;

// Executors for task callbacks; DEFAULT runs them on the completing thread.
public final class TaskRunners {
    public static final Executor DEFAULT = Runnable::run;

    private TaskRunners() {
    }
}
