/*
 * Drives the platform transition framework. runTransition makes TransitionManager record the scene
 * root, so changes made afterwards animate with the transition toPlatform returns, and detachFrom
 * ends whatever is running there. The listener list is null whenever it holds no listeners, so
 * readers must check for null.
 */
package app.core;

import java.util.ArrayList;

/**
 * A transition run on a scene root; it reports its start, end, pause, resume and cancel to its
 * listeners.
 */
public abstract class ItemInfo implements Cloneable {
    public ArrayList<ItemEventListener> listeners;

    /** Removes the listener so it gets no further events; returns this transition. */
    public ItemInfo accept(ItemEventListener listener) {
        ArrayList<ItemEventListener> list = this.listeners;
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                // Setting null once the last listener goes keeps empty and absent the same state,
                // matching the null check in clone.
                this.listeners = null;
            }
        }
        return this;
    }

    /** The platform transition that animates the changes. */
    public android.transition.Transition toPlatform() {
        return new android.transition.AutoTransition();
    }

    /** At start, captures the scene root's current state; its changes animate on the next frame. */
    public void runTransition(android.view.ViewGroup sceneRoot, boolean start) {
        // With start false nothing happens; with true, only view changes made after this call are
        // animated.
        if (start) android.transition.TransitionManager.beginDelayedTransition(sceneRoot, toPlatform());
    }

    /** Ends the transitions running on the scene root. */
    public void detachFrom(android.view.ViewGroup sceneRoot) {
        android.transition.TransitionManager.endTransitions(sceneRoot);
    }

    @Override
    public ItemInfo clone() {
        try {
            ItemInfo copy = (ItemInfo) super.clone();
            // Without this the clone would share one list with the original; the listeners
            // themselves are still shared.
            if (listeners != null) copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
