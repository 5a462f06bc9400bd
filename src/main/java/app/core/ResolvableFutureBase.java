/*
 * Completes a lock-free future. The waiter stack and the listener stack are each detached in one
 * compare-and-set; waiting threads are unparked, and listeners are run through their executors.
 * complete does not store a result, so a result must already be set in value before complete is
 * called for isDone to report done.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future that is resolved from outside: its value, waiting threads and listeners live in the
 * AtomicHolder fields and are changed only through ATOMIC.
 */
public abstract class ResolvableFutureBase extends AtomicHolder {
    /**
     * Field updaters need the named fields to be volatile and of the given types, or newUpdater
     * throws when this class initializes.
     */
    public static final FutureAtomicHelper ATOMIC = new ReferenceAtomicHelper(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, WaiterNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, NodeRef.class, "second"),
            AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "value"));

    /** Stands for a null result, since a null value means "not done". */
    public static final Object NULL = new Object();
    /** Waiter list head once the future is done; no thread is added after it. */
    public static final WaiterNode WAITERS_DONE = new WaiterNode(false);
    /** Listener list head once the future is done; later listeners run at once. */
    public static final NodeRef LISTENERS_DONE = new NodeRef(null, null);

    public final boolean isDone() {
        return this.value != null;
    }

    /** Wakes every waiting thread, then runs every listener in the order it was added. */
    public static void complete(ResolvableFutureBase future) {
        WaiterNode waiters;
        do {
            waiters = future.next;
        } while (!ATOMIC.casWaiters(future, waiters, WAITERS_DONE));
        for (WaiterNode w = waiters; w != null; w = w.next) {
            w.unpark();
        }
        NodeRef listeners;
        do {
            listeners = future.second;
        } while (!ATOMIC.casListeners(future, listeners, LISTENERS_DONE));
        // The list is a stack, so it is reversed to run the first added listener first.
        NodeRef ordered = null;
        // For example, listeners added as A then B sit on the stack as B, A and come out as A, B.
        while (listeners != null) {
            NodeRef rest = listeners.next;
            listeners.next = ordered;
            ordered = listeners;
            listeners = rest;
        }
        for (; ordered != null; ordered = ordered.next) {
            try {
                ordered.executor.execute(ordered.task);
            } catch (RuntimeException e) {
                // A rejecting executor is logged, and the remaining listeners still run.
                Log.e("ResolvableFuture", "RuntimeException while executing runnable " + ordered.task + " with executor " + ordered.executor, e);
            }
        }
    }
}
