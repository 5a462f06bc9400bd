/*
 * Abstract set of compare-and-set steps and plain writes that a future calls on its fields. The
 * cas methods report whether the field held expect and was set to update.
 */
package app.core;

/**
 * The atomic operations a future uses on its value, its waiter list and its listener list, and
 * the plain writes on waiter nodes. Subclasses choose how the operations are made atomic.
 */
public abstract class FutureAtomicHelper {

    public abstract boolean casValue(AtomicHolder future, Object expect, Object update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casWaiters(AtomicHolder future, WaiterNode expect, WaiterNode update);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(AtomicHolder future, NodeRef expect, NodeRef update);
}
