/*
 * Keeps listeners in registration order and hands each one to an event function on post.
 */
package app.core;

import java.util.ArrayList;

/**
 * Listeners registered for one source's events; posting applies the event function to each
 * registered listener in the order they registered.
 */
public final class EventBus {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public final void register(Object listener) {
        // Duplicates are found by equals and skipped, so each listener gets a post only once
        // however often it registers.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void unregister(Object listener) {
        listeners.remove(listener);
    }

    /** Applies event to every listener; a copy is walked, so listeners may unregister meanwhile. */
    public final void post(ObjectFunction event) {
        // A listener registered during a post misses that post, because the copy was taken before
        // the loop began.
        for (Object listener : new ArrayList<>(listeners)) {
            event.apply(listener);
        }
    }
}
