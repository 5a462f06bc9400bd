/*
 * Groups a weak reference, a map of entries and a long timestamp into one record whose fields are
 * set once in the constructor.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final Map entries;
    public final WeakReference reference;
    public final long timestamp;

    public WeakCacheEntry(WeakReference reference, Map map, long j) {
        this.reference = reference;
        this.entries = map;
        this.timestamp = j;
    }
}
