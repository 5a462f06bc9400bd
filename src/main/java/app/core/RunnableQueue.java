/*
 * Queues Runnables and runs them in FIFO order from drain, but only while isPaused is true or
 * isEnabled is false. Otherwise draining stops, and the remaining tasks wait for a later call.
 */
package app.core;

import java.util.ArrayDeque;

public final class RunnableQueue {
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public boolean isDraining;
    public boolean isEnabled;
    public boolean isPaused;

    public RunnableQueue() {
        this.isEnabled = true;
    }

    public final void drain() {
        // Makes a drain call from inside a running task return at once. The finally block clears
        // the flag even if a task throws.
        if (this.isDraining) {
            return;
        }
        this.isDraining = true;
        try {
            while (!this.pendingTasks.isEmpty()) {
                if (this.isPaused || !this.isEnabled) {
                    Runnable runnable = (Runnable) this.pendingTasks.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    break;
                }
            }
        } finally {
            this.isDraining = false;
        }
    }
}
