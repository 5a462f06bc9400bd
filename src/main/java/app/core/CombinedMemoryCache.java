/*
 * Writes go only to the strong cache, and the weak cache is only read or pruned here.
 */
package app.core;

/** Memory cache reading the strong cache first, then the weak one. */
public final class CombinedMemoryCache {
    public final StrongCache strongCache;
    public final WeakEntryCache weakCache;

    public CombinedMemoryCache(StrongCache strongCache, WeakEntryCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }

    public CachedValue get(MemoryCacheKey key) {
        CachedValue value = strongCache.get(key);
        return value != null ? value : weakCache.get(key);
    }

    public void put(MemoryCacheKey key, CachedValue value, long size) {
        // Dropping the weak entry first keeps an older weak value from being returned once the
        // strong one is evicted.
        weakCache.remove(key);
        strongCache.put(key, value, size);
    }
}
