/*
 * Mutable holder in which both generation counters start at zero and each request gets its own
 * empty item list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// A sync to run: its items, and the pending and committed generations.
public final class SyncRequest {
    public int pending;
    public int committed;
    public final List<Object> items = new ArrayList<>();
}
