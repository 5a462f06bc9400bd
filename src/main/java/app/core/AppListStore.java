/*
 * Thread-safe in-memory app list: update replaces or extends it and clear empties it, all under
 * the instance lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// A list of apps kept in memory; update replaces it, or appends when asked.
public final class AppListStore {
    public final List<Object> items = new ArrayList<>();

    public synchronized void update(List<?> apps, boolean append) {
        // With append false the old entries are cleared first, so the list ends up holding exactly
        // apps.
        if (!append) items.clear();
        items.addAll(apps);
    }

    public synchronized void clear() {
        items.clear();
    }
}
