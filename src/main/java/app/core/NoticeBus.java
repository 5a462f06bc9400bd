/*
 * Calls every registered listener, in registration order, with the event and source; a listener
 * registered twice is called twice.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Tells the registered listeners about a notice event and the screen it came from.
 */
public final class NoticeBus {
    private final List<Function2> listeners = new ArrayList<>();

    public final void register(Function2 listener) {
        this.listeners.add(listener);
    }

    public final void post(Object event, Object source) {
        // Loops over a copy, so a listener that registers another during post causes no
        // ConcurrentModificationException. The new listener first hears the next post.
        for (Function2 listener : new ArrayList<>(this.listeners)) {
            listener.invoke(event, source);
        }
    }
}
