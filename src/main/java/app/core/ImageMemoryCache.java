/*
 * Bounded in-memory image cache. A Store wraps an LruCache that counts each entry by its byte
 * size, and the outer class makes reads wait on the shared lock object.
 */
package app.core;

import android.util.LruCache;

import java.util.Map;

/**
 * In-memory image cache bounded by the total byte size of its images; reads and writes hold
 * {@link #lock}.
 */
public final class ImageMemoryCache {
    /** Byte-bounded store of the entries, least recently used first out. */
    public static final class Store {
        private final LruCache<MemoryCacheKey, Entry> entries;

        Store(int maxSize) {
            this.entries = new LruCache<MemoryCacheKey, Entry>(maxSize) {
                @Override
                protected int sizeOf(MemoryCacheKey key, Entry entry) {
                    // LruCache counts sizes as ints; the clamp stops a large long from wrapping to
                    // a negative size.
                    return (int) Math.min(Integer.MAX_VALUE, entry.size);
                }
            };
        }

        public void put(MemoryCacheKey key, CachedImage image, Map extras, long size) {
            // An image larger than the whole cache would evict everything and still not fit.
            if (size > this.entries.maxSize()) {
                // Removing the key also drops any older image stored under it, so an oversized put
                // never leaves a stale value behind. Example: with a maximum of 1000, a put of
                // size 1500 removes and returns, while one of size 400 is stored and older entries
                // are evicted until the total fits.
                this.entries.remove(key);
                return;
            }
            this.entries.put(key, new Entry(new CachedValue(image, extras), size));
        }

        public CachedValue get(MemoryCacheKey key) {
            Entry entry = this.entries.get(key);
            return entry != null ? entry.value : null;
        }
    }

    private static final class Entry {
        final CachedValue value;
        final long size;

        Entry(CachedValue value, long size) {
            this.value = value;
            this.size = size;
        }
    }

    public final Object lock = new Object();
    public final Store strongCache;

    public ImageMemoryCache(int maxSizeBytes) {
        this.strongCache = new Store(maxSizeBytes);
    }

    public CachedValue get(MemoryCacheKey key) {
        synchronized (this.lock) {
            return this.strongCache.get(key);
        }
    }
}
