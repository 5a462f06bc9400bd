/*
 * Keeps recently used images under a byte budget and hands every entry it drops to the weak cache.
 * The byte count is the size passed to put, not a size measured from the image.
 */
package app.core;

import android.util.LruCache;

/** Byte-bounded LRU of images; evicted entries move to the weak cache. A size of 0 keeps none. */
public final class StrongCache {
    private static final class Entry {
        final CachedValue value;
        final long size;

        Entry(CachedValue value, long size) {
            this.value = value;
            this.size = size;
        }
    }

    public final long maxBytes;
    public final WeakEntryCache weakCache;
    private final LruCache<MemoryCacheKey, Entry> entries;

    public StrongCache(long maxBytes, WeakEntryCache weakCache) {
        this.maxBytes = maxBytes;
        this.weakCache = weakCache;
        // LruCache takes an int budget, so maxBytes is clamped to the range 1 to
        // Integer.MAX_VALUE. A maxBytes of 0 still builds a cache of 1, but put never fills it.
        this.entries = new LruCache<MemoryCacheKey, Entry>((int) Math.max(1L, Math.min(Integer.MAX_VALUE, maxBytes))) {
            @Override
            protected int sizeOf(MemoryCacheKey key, Entry entry) {
                return (int) Math.min(Integer.MAX_VALUE, entry.size);
            }

            @Override
            protected void entryRemoved(boolean evicted, MemoryCacheKey key, Entry oldValue, Entry newValue) {
                // Runs on eviction, on remove and when put replaces an entry, so the previous
                // value for a key always goes to the weak cache.
                weakCache.put(key, oldValue.value);
            }
        };
    }

    public CachedValue get(MemoryCacheKey key) {
        Entry entry = entries.get(key);
        return entry != null ? entry.value : null;
    }

    public void put(MemoryCacheKey key, CachedValue value, long size) {
        // An image larger than the whole budget, for example 5 MB against a maxBytes of 4 MB,
        // skips the strong map. The remove first sends any older strong entry for the key to the
        // weak cache, then the new value is put there under the same key.
        if (maxBytes <= 0 || size > maxBytes) {
            entries.remove(key);
            weakCache.put(key, value);
            return;
        }
        entries.put(key, new Entry(value, size));
    }
}
