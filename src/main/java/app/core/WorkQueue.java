/*
 * Serial executor wrapper: submitted tasks join a queue, and at most one drain loop runs them in
 * order on the wrapped executor. The running flag, guarded by this object's monitor, tells whether
 * a drain is scheduled or active.
 */
package app.core;

import java.util.concurrent.Executor;

// Runs submitted work on its executor, one after the other.
public final class WorkQueue implements Executor {
    private final Executor executor;
    private final java.util.ArrayDeque<Runnable> queue = new java.util.ArrayDeque<>();
    /**
     * True from the moment a drain is handed to the executor until that drain finds the queue
     * empty.
     */
    private boolean running;

    public WorkQueue(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        execute(task);
    }

    @Override
    public synchronized void execute(Runnable task) {
        queue.add(task);
        // Only the first task after an idle period schedules a drain, and later ones just join the
        // queue; for example, A and B submitted together both run on A's drain, in that order.
        if (!running) {
            running = true;
            executor.execute(this::drain);
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                // Polling and clearing running share the lock with execute, so a task added
                // concurrently is either seen here or starts a new drain.
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            try {
                // Runs outside the lock so a slow task does not block callers of execute.
                next.run();
            } catch (RuntimeException e) {
                // After a failing task, running stays true when work remains and a fresh drain
                // takes over that work; the exception still goes on to the executor.
                synchronized (this) {
                    if (queue.isEmpty()) {
                        running = false;
                    } else {
                        executor.execute(this::drain);
                    }
                }
                throw e;
            }
        }
    }
}
