/*
 * One Iterator over three multimap views, chosen by kind: 0 walks a MapMultimap's entries and
 * returns them wrapped, 1 walks a WrappedMap's entries and returns their keys, and 2 walks one
 * WrappedCollection's elements. lastValue holds the state that remove() or the modification check
 * needs. Each removal lowers the owning multimap's totalSize.
 */
package app.core;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ViewIterator implements Iterator {
    public final int kind;
    public final Object source;
    public final Iterator delegate;
    public Object lastValue;

    public ViewIterator(MapMultimap source) {
        this.kind = 0;
        this.source = source;
        this.delegate = source.map.entrySet().iterator();
    }

    public ViewIterator(WrappedCollection source) {
        this.kind = 2;
        this.source = source;
        Collection currentDelegate = source.delegate;
        this.lastValue = currentDelegate;
        // Lists are walked with listIterator() and other collections with iterator(). lastValue
        // keeps the exact collection that was iterated, for the identity check below.
        Iterator iterator = currentDelegate instanceof List ? ((List) currentDelegate).listIterator() : currentDelegate.iterator();
        this.delegate = iterator;
    }

    public ViewIterator(WrappedCollection source, ListIterator delegate) {
        this.kind = 2;
        this.source = source;
        this.lastValue = source.delegate;
        this.delegate = delegate;
    }

    public ViewIterator(WrappedMap source, Iterator delegate) {
        this.kind = 1;
        this.delegate = delegate;
        this.source = source;
    }

    public void checkConcurrentModification() {
        WrappedCollection coll = (WrappedCollection) this.source;
        // After refreshIfEmpty, a delegate that is not the same object captured at construction
        // makes iteration fail with ConcurrentModificationException.
        coll.refreshIfEmpty();
        Collection newDelegate = coll.delegate;
        Collection oldDelegate = (Collection) this.lastValue;
        if (newDelegate != oldDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                checkConcurrentModification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        Map.Entry entry;
        switch (this.kind) {
            case 0:
                entry = (Map.Entry)this.delegate.next();
                // Keep the value collection so that remove() can subtract its size and clear it.
                this.lastValue = (Collection)entry.getValue();
                return ((MapMultimap) this.source).wrapEntry(entry);
            case 1:
                entry = (Map.Entry)this.delegate.next();
                this.lastValue = entry;
                return entry.getKey();
            default:
                checkConcurrentModification();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // remove() needs a next() first: lastValue starts null and is reset after each
                // removal, so checkState throws IllegalStateException otherwise. A key with 3
                // values lowers totalSize by 3.
                Collection collection = (Collection)this.lastValue;
                String msg = "no calls to next() since the last call to remove()";
                com.google.common.base.Preconditions.checkState(collection != null, msg);
                this.delegate.remove();
                WrappedMultimap multimap = ((MapMultimap)this.source).owner;
                int size = ((Collection)this.lastValue).size();
                multimap.totalSize -= size;
                ((Collection)this.lastValue).clear();
                this.lastValue = null;
                break;
            case 1:
                Map.Entry entry = (Map.Entry)this.lastValue;
                String msg2 = "no calls to next() since the last call to remove()";
                com.google.common.base.Preconditions.checkState(entry != null, msg2);
                // The value collection is read before the entry is removed; its size then comes
                // off totalSize and it is cleared, as in kind 0.
                Collection col = (Collection)((Map.Entry)this.lastValue).getValue();
                this.delegate.remove();
                WrappedMultimap multimap2 = ((WrappedMap)this.source).owner;
                int size2 = col.size();
                multimap2.totalSize -= size2;
                col.clear();
                this.lastValue = null;
                break;
            default:
                // Exactly one element goes, so totalSize drops by 1 before removeIfEmpty runs.
                this.delegate.remove();
                WrappedCollection wColl = (WrappedCollection)this.source;
                wColl.owner.totalSize -= 1;
                wColl.removeIfEmpty();
                break;
        }
    }
}
