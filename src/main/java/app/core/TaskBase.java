/*
 * Keeps one timeout queue shared by every instance, guarded by a single lock. The queue is a
 * sentinel head held in current, followed by tasks linked through next in deadline order. enter
 * inserts a task and starts a daemon worker thread the first time one is needed. exit unlinks the
 * task, or reports that the worker has already taken it. poll is called by that worker while it
 * holds the lock; it waits on the condition until the first deadline and then hands back the task
 * that is due. Each enter must be matched by an exit before the next enter, or enter throws.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A task run by a watchdog thread once its deadline passes, unless it is exited before. Pending
 * tasks wait in one queue ordered by deadline; a QueueWorkerThread takes them off with poll and
 * runs execute.
 */
public abstract class TaskBase {
    /**
     * Sixty seconds, also kept in nanoseconds because poll measures its idle wait with
     * System.nanoTime.
     */
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /** Guards the queue. */
    public static final ReentrantLock lock = new ReentrantLock();
    private static final Condition condition = lock.newCondition();

    /** Head of the queue while a watchdog runs; null when none runs. */
    public static TaskBase current;

    /**
     * True from enter until exit. A task the worker has already unlinked still reads true, which
     * is how exit tells a timeout apart from a normal exit.
     */
    private boolean inQueue;
    private TaskBase next;
    private long deadlineNanos;

    /** Runs when the deadline passes. */
    public abstract void execute();

    /**
     * Queues this task to run after timeoutNanos; starts the watchdog thread when none runs.
     */
    public final void enter(long timeoutNanos) {
        lock.lock();
        try {
            if (inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            inQueue = true;
            if (current == null) {
                // The head is an empty sentinel, so inserts and removals never need a special case
                // for the first real task.
                current = new TaskBase() {
                    @Override
                    public void execute() {
                    }
                };
                QueueWorkerThread watchdog = new QueueWorkerThread("Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            // An absolute deadline on the nanoTime scale. The comparisons below subtract one
            // deadline from another instead of comparing them directly, which stays correct if the
            // values wrap around.
            deadlineNanos = System.nanoTime() + timeoutNanos;
            TaskBase prev = current;
            // Ties go behind existing tasks. For example, with deadlines 100 and 200 queued, a new
            // task at 150 lands between them, and a new task at 100 lands after the first.
            while (prev.next != null && prev.next.deadlineNanos - deadlineNanos <= 0) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            if (prev == current) {
                // The new task is now first: wake the watchdog to wait on its deadline.
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes this task out of the queue; true when it had already timed out.
     */
    public final boolean exit() {
        lock.lock();
        try {
            if (!inQueue) {
                return false;
            }
            inQueue = false;
            // If the task is not found in the list, poll has already unlinked it, which means its
            // deadline passed.
            for (TaskBase prev = current; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = next;
                    next = null;
                    return false;
                }
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Called by the watchdog with lock held: removes and returns the first task whose deadline has
     * passed, or null when it waited without one coming due; returns the head itself when the queue
     * stayed empty for the idle timeout, which tells the watchdog to stop.
     */
    public static TaskBase poll() throws InterruptedException {
        TaskBase node = current.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            condition.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            // A wakeup before the full idle time, such as one from enter's signal, returns null so
            // that the caller loops and checks again.
            return current.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS ? current : null;
        }
        long waitNanos = node.deadlineNanos - System.nanoTime();
        if (waitNanos > 0) {
            // Returns null after the wait instead of the task, because enter may have put an
            // earlier task first in the meantime.
            condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // Only the first task can be due, because the list is kept in deadline order.
        current.next = node.next;
        node.next = null;
        return node;
    }
}
