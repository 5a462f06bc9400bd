/*
 * Holds a source sequence, a descending flag and an ObjectFunction, and passes itself to a new
 * FilteredIterator on every iterator() call, so each call starts an independent pass whose
 * behaviour comes from that iterator.
 */
package app.core;

import java.util.Iterator;

/** Sequence over a source sequence, iterated through a {@link FilteredIterator}. */
public final class FilteredIterable implements kotlin.sequences.Sequence {

    public final kotlin.sequences.Sequence source;
    public final boolean descending;
    public final ObjectFunction comparator;

    public FilteredIterable(kotlin.sequences.Sequence source, boolean descending, ObjectFunction comparator) {
        this.source = source;
        this.descending = descending;
        this.comparator = comparator;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
