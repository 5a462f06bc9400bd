/*
 * Holds a queue of launch records, kept in the order added, and a lookup that finds a fragment
 * from its internal id string. The deque starts empty and is not thread-safe, so it belongs to one
 * thread.
 */
package app.core;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;

/**
 * Routes activity results back to the fragments that asked for them: launches are recorded in
 * order, and the store finds a fragment again by its internal id.
 */
public final class InsetsHandler {
    /** Finds an attached fragment by its internal id. */
    public interface FragmentLookup {
        Fragment findByWho(String who);
    }

    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final FragmentLookup store;

    public InsetsHandler(FragmentLookup store) {
        this.store = store;
    }
}
