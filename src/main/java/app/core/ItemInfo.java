package app.core;

import java.util.ArrayList;

/**
 * A transition run on a scene root; it reports its start, end, pause, resume and cancel to its
 * listeners.
 */
public abstract class ItemInfo {
    public ArrayList<ItemEventListener> listeners;

    /** Removes the listener so it gets no further events; returns this transition. */
    public ItemInfo accept(ItemEventListener listener) {
        ArrayList<ItemEventListener> list = this.listeners;
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                this.listeners = null;
            }
        }
        return this;
    }
}
