/*
 * Map from cache key to weakly held value. A value stays reachable only while something else holds
 * it.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** Keeps images evicted from the strong cache while something else still references them. */
public final class WeakEntryCache {
    public final HashMap<MemoryCacheKey, WeakReference<CachedValue>> entries;

    public WeakEntryCache(int initialCapacity, byte unused) {
        this.entries = new HashMap<>(initialCapacity);
    }

    /**
     * All methods lock the instance, so concurrent callers see a consistent map.
     */
    public synchronized CachedValue get(MemoryCacheKey key) {
        WeakReference<CachedValue> ref = entries.get(key);
        CachedValue value = ref != null ? ref.get() : null;
        // A cleared reference is removed when looked up, which prunes the map lazily.
        if (ref != null && value == null) entries.remove(key);
        return value;
    }

    public synchronized void put(MemoryCacheKey key, CachedValue value) {
        // A second put for the same key replaces the earlier reference.
        entries.put(key, new WeakReference<>(value));
    }

    public synchronized void remove(MemoryCacheKey key) {
        entries.remove(key);
    }
}
