package app.core;

import java.util.ArrayList;

/**
 * Listeners in the order they were added. Callers that notify them walk the list from the end, so
 * a listener may remove itself while being notified.
 */
public final class ListenerCollection {
    public final ArrayList listeners = new ArrayList();

    public final void addListener(Object listener) {
        this.listeners.add(listener);
    }

    public final void remove(Object listener) {
        this.listeners.remove(listener);
    }
}
