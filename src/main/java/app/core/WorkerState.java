/*
 * Bundles a ReentrantLock, a Condition tied to it, a deque of QueuedItem and a runner flag, with
 * process running one item directly.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/** A queue of work drained by one runner at a time; running is true while a runner drains it. */
public class WorkerState {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Waiting on or signalling this condition requires holding lock.
     */
    public final Condition condition = lock.newCondition();
    public final ArrayDeque<QueuedItem> queue = new ArrayDeque<>();
    public boolean running;
    /**
     * Static, so every WorkerState shares this one thread and the tasks they submit to it run one
     * at a time.
     */
    public static final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    public void process(QueuedItem item) {
        item.process();
    }
}
