/*
 * Not synchronized: ArrayDeque is not thread-safe, and running is a plain int that starts at the
 * given count.
 */
package app.core;

import java.util.ArrayDeque;

// Queue of tasks waiting for an executor, with the count of those running.
public final class PendingTasks {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int running;

    public PendingTasks(int running) {
        this.running = running;
    }
}
