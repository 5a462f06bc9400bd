/*
 * Value key: equality and hash cover both key and extras, so equal strings with different extras
 * are separate cache entries.
 */
package app.core;

import java.util.Map;

/**
 * Key of an image in the memory cache: the key string plus extras that must also match.
 */
public final class MemoryCacheKey {
    public final String key;
    public final Map extras;

    public MemoryCacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        // Map equality compares entries, not insertion order; a null key or extras on this object
        // throws NullPointerException.
        return other instanceof MemoryCacheKey && this.key.equals(((MemoryCacheKey) other).key)
                && this.extras.equals(((MemoryCacheKey) other).extras);
    }

    @Override
    public int hashCode() {
        // Example: key hash 2 and extras hash 5 give 2 * 31 + 5 = 67.
        return this.key.hashCode() * 31 + this.extras.hashCode();
    }

    @Override
    public String toString() {
        return "MemoryCacheKey(key=" + this.key + ", extras=" + this.extras + ")";
    }
}
