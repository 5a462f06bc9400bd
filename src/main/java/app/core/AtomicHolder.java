/*
 * All three fields are volatile, so each update the helper makes is visible to other threads
 * without locking.
 */
package app.core;

/**
 * State of a future that a HolderAtomicHelper updates: the result value, the stack of waiting
 * threads and the stack of completion listeners.
 */
public class AtomicHolder {
    public volatile Object value;
    public volatile WaiterNode next;
    public volatile NodeRef second;
}
