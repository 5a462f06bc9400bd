/*
 * Lazily filters a source iterator: an item is pulled only when hasNext or next needs one. Each
 * item is kept when its predicate result equals the sequence's descending flag. A one-item
 * lookahead, tracked by nextState, is shared by hasNext and next, so calling hasNext many times
 * pulls at most one item.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of a {@link FilteredIterable}: walks the source sequence and yields only the items
 * whose predicate result equals the iterable's {@code descending} flag (true keeps matches, false
 * keeps non-matches).
 */
public final class FilteredIterator implements Iterator {
    private final FilteredIterable sequence;
    private final Iterator source;
    /** -1 unknown, 0 done, 1 the next item is ready. */
    private int nextState = -1;
    private Object nextItem;

    public FilteredIterator(FilteredIterable sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    private void calcNext() {
        while (this.source.hasNext()) {
            Object item = this.source.next();
            // A null or non-Boolean predicate result reads as false. Example: for source a, b, c
            // with the predicate true only for b, descending true yields b, and descending false
            // yields a then c.
            if (Boolean.TRUE.equals(this.sequence.comparator.apply(item)) == this.sequence.descending) {
                this.nextItem = item;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        // Dropping the held reference and resetting to -1 makes the next call pull a fresh item
        // instead of returning this one again.
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
