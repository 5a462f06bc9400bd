/*
 * Entries are evicted in access order by android.util.LruCache, whose calls are synchronized; keys
 * and values are untyped Objects.
 */
package app.core;

/** Least-recently-used cache of a shared store, holding at most the given number of entries. */
public final class StoreCache extends android.util.LruCache<Object, Object> {
    public StoreCache(int maxSize) {
        super(maxSize);
    }
}
