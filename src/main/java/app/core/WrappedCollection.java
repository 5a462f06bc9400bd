/*
 * Collection view backed by one key's entry in owner.map and read through delegate. Reads call
 * refreshIfEmpty first, so an emptied view rebinds to whatever collection the map now holds for
 * that key; removeIfEmpty is the opposite step, which unlinks the key once the view is empty.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of one key's values in a multimap. When the key's collection was emptied and
 * replaced in the backing map, the view picks up the new one; an emptied view drops its key.
 */
public class WrappedCollection extends AbstractCollection {
    public final WrappedMultimap owner;
    public final Object key;
    public Collection delegate;

    public WrappedCollection(WrappedMultimap owner, Object key, Collection delegate) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
    }

    /** Takes the key's current collection from the backing map when this one is empty. */
    public final void refreshIfEmpty() {
        if (this.delegate.isEmpty()) {
            // If the key is absent, the empty delegate stays in place and the view reads as empty.
            Collection current = (Collection) this.owner.map.get(this.key);
            if (current != null) {
                this.delegate = current;
            }
        }
    }

    /** Removes the key from the backing map once its values are all gone. */
    public final void removeIfEmpty() {
        // Only removes the map entry; totalSize is not changed here.
        if (this.delegate.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    @Override
    public Iterator iterator() {
        // Refreshes before iterating so the iterator walks the key's current collection rather
        // than a stale empty one.
        refreshIfEmpty();
        return new ViewIterator(this);
    }

    @Override
    public int size() {
        // Refreshing first means a view that was emptied and then refilled through a new map entry
        // reports the new count, e.g. 3 rather than 0.
        refreshIfEmpty();
        return this.delegate.size();
    }
}
