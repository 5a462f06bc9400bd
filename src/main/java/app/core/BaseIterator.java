/*
 * Iterator base whose remove is final and always throws, so no subclass can allow removal.
 * Subclasses supply hasNext and next.
 */
package app.core;

import java.util.Iterator;

/**
 * Base of the read-only iterators: removing through the iterator is not supported. The kind
 * tells the subclasses apart.
 */
public abstract class BaseIterator implements Iterator {
    public final int kind;

    protected BaseIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
