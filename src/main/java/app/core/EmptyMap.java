/*
 * A singleton Map that holds nothing. Every read answers as an empty map would, and every write
 * throws UnsupportedOperationException.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The shared read-only empty map; equal to every empty map.
 */
public final class EmptyMap implements Map, Serializable {
    public static final EmptyMap EMPTY = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public boolean equals(Object other) {
        // Any Map whose isEmpty is true counts as equal, a HashMap included, which keeps equality
        // symmetric with them. Null and non-Map values are never equal.
        return (other instanceof Map) && ((Map) other).isEmpty();
    }

    @Override
    public int hashCode() {
        // The Map contract sums the entry hash codes; with no entries that sum is 0, which matches
        // every other empty map.
        return 0;
    }

    @Override
    public String toString() {
        return "{}";
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean containsKey(Object key) {
        return false;
    }

    @Override
    public boolean containsValue(Object value) {
        return false;
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Set entrySet() {
        // Returns the Collections empty views, so iterating any view ends at once, and each view
        // equals other empty sets or lists.
        return Collections.emptySet();
    }

    @Override
    public Set keySet() {
        return Collections.emptySet();
    }

    @Override
    public Collection values() {
        return Collections.emptyList();
    }

    @Override
    public Object put(Object key, Object value) {
        // All four mutators throw, even for an empty putAll or a remove of an absent key, so
        // callers cannot rely on a no-op.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /** Keeps the singleton when deserialized. */
    private Object readResolve() {
        // Without this, Java deserialization would create a second instance, and identity checks
        // against EMPTY would fail.
        return EMPTY;
    }
}
