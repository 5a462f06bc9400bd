/*
 * Queue backed by a plain list that is only touched under its own monitor; enqueue appends under
 * it, and drainTo takes a snapshot and clears it under the same monitor.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe queue of pending items; {@link #drainTo} hands every queued item to an action and
 * empties the queue.
 */
public final class ActionQueue {
    private final List<Object> items = new ArrayList<>();

    public void enqueue(Object item) {
        synchronized (this.items) {
            this.items.add(item);
        }
    }

    /** Applies the action to each queued item in order; the queue is empty afterwards. */
    public void drainTo(ObjectFunction action) {
        List<Object> drained;
        synchronized (this.items) {
            // Copying and clearing inside one lock hands each item to exactly one drain, even when
            // several threads drain at once.
            drained = new ArrayList<>(this.items);
            this.items.clear();
        }
        // The action runs outside the lock, so it may enqueue new items.
        for (Object item : drained) {
            action.apply(item);
        }
    }
}
