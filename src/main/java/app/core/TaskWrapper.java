/*
 * Holds one atomic flag, false at start, which any thread can read or set without a lock.
 */
package app.core;

// Holds a flag that a settings change sets.
public final class TaskWrapper {
    public final java.util.concurrent.atomic.AtomicBoolean flag = new java.util.concurrent.atomic.AtomicBoolean();
}
