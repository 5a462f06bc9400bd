/*
 * Owns one State, made together with the registry; its pending list starts empty and is a plain
 * raw ArrayList with no locking of its own.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the app list's refreshes wait: its state holds the pending items in order.
 */
public final class RefreshRegistry {
    public final State state = new State();

    /** The pending items, oldest first. */
    public static final class State {
        public final List pendingItems = new ArrayList();
    }
}
