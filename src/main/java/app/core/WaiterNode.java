/*
 * Linked stack node for threads blocked on a future. The thread and next fields are volatile, so a
 * releasing thread sees what waiters wrote, and unpark releases each node at most once.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

/**
 * Entry of a future's stack of threads blocked in get(); a node with no thread has been released
 * or was made only as a marker.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    /** A marker node that holds no thread. */
    public WaiterNode(boolean unused) {
    }

    /** A node for the calling thread. */
    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    /** Wakes the waiting thread, if any, and clears it. */
    public final void unpark() {
        // The field is read once, so a concurrent clear cannot make it null between the check and
        // the unpark. Clearing it first marks the node released, and a second call does nothing.
        Thread waiter = this.thread;
        if (waiter != null) {
            this.thread = null;
            LockSupport.unpark(waiter);
        }
    }
}
