/*
 * Declares the compare-and-set operations on a holder's value, waiter list and second reference,
 * plus plain writes of a waiter's next link and thread. Each compare-and-set returns whether its
 * update took effect.
 */
package app.core;

/**
 * The atomic operations used on an AtomicHolder's value, waiter list and second reference, and
 * the plain writes on waiter nodes. Subclasses choose how the operations are made atomic.
 */
public abstract class HolderAtomicHelper {

    public abstract boolean compareAndSetValue(AtomicHolder holder, Object expect, Object update);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean compareAndSetNext(AtomicHolder holder, WaiterNode expect, WaiterNode update);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean compareAndSetSecond(AtomicHolder holder, NodeRef expect, NodeRef update);
}
