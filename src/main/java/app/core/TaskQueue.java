/*
 * Runs submitted tasks one at a time on a wrapped executor. execute wraps each runnable with a
 * reference back to this queue and appends it. scheduleNext moves the head of the queue into
 * active and hands it to the executor. Both methods synchronize on the queue, so tasks and active
 * always change together.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Serial executor: runs queued tasks one after another on the wrapped executor.
 */
public final class TaskQueue implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    /**
     * Holds the wrapped task last handed off. A null value means nothing is running, which is why
     * the next execute starts its task at once.
     */
    public Runnable active;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        // Each task advances the queue when it finishes, so at most one runs at a time.
        this.tasks.offer(new TaskDispatcher(runnable, this));
        // For example, if A and then B are submitted quickly, A starts here while B waits until
        // A's wrapper calls scheduleNext.
        if (this.active == null) {
            scheduleNext();
        }
    }

    /** Hands the next queued task, if any, to the executor. */
    public synchronized void scheduleNext() {
        // When the queue is empty, active becomes null again.
        Runnable next = this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }
}
