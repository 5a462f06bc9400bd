/*
 * Callback for a cache key at an index being swapped for another.
 */
package app.core;

/**
 * Told when the cache key at an index is replaced by another.
 */
public interface KeyChangeListener {

    void onKeyChanged(int index, CacheKey oldKey, CacheKey newKey);
}
