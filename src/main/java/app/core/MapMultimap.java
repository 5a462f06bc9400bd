/*
 * Pairs a backing map with the multimap that owns it, and turns raw entries into entries whose
 * value is a WrappedCollection tied to the owner and the key.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

/**
 * Map view of a multimap: each key maps to a live WrappedCollection of its values.
 */
public final class MapMultimap {
    public final WrappedMultimap owner;
    public final Map map;

    public MapMultimap(WrappedMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    /** The entry with its value collection wrapped as a live view. */
    public final Map.Entry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        // The returned entry is immutable, so setValue throws UnsupportedOperationException; the
        // value must be a Collection or the cast throws.
        return new AbstractMap.SimpleImmutableEntry(key, new WrappedCollection(this.owner, key, (Collection) entry.getValue()));
    }
}
