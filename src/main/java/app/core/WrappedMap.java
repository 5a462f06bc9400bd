/*
 * Set view over owner.map's keys that iterates the map's entries through a ViewIterator.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Key set view of a multimap; removing a key through it drops all of that key's values.
 */
public final class WrappedMap extends AbstractSet {
    public final WrappedMultimap owner;

    public WrappedMap(WrappedMultimap owner) {
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        return new ViewIterator(this, this.owner.map.entrySet().iterator());
    }

    @Override
    public int size() {
        // Counts keys, not values; the count of values is kept in owner.totalSize.
        return this.owner.map.size();
    }
}
