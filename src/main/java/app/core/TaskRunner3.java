/*
 * Holds a task together with a dedicated lock object, a mutable pending slot and a list of
 * entries. Because the lock is its own object, synchronizing on it contends with no other monitor.
 */
package app.core;

// Runs a task under a lock when a watched setting changes; queue holds waiting entries.
public final class TaskRunner3 {
    public final Object lock = new Object();
    public Object pending;
    public final Runnable task;
    public final java.util.List<Object> queue = new java.util.ArrayList<>();

    public TaskRunner3(Runnable task) {
        this.task = task;
    }
}
