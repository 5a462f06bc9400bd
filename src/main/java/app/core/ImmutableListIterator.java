/*
 * Read-only, bidirectional ListIterator over an ImmutableListBase. The cursor sits between
 * elements: next reads at the cursor and then advances, and previous steps back and then reads.
 * The list size is captured at construction, and add and set always throw.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final ImmutableListBase list;

    public ImmutableListIterator(ImmutableListBase list, int startPosition) {
        super(2);
        final int size = list.size();
        // startPosition may equal size, which positions the iterator past the last element. Values
        // outside 0..size throw IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkPositionIndex(startPosition, size);

        this.size = size;
        this.cursor = startPosition;
        this.list = list;
    }

    public final Object itemAt(int onePosition) {
        return this.list.get(onePosition);
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // Starting at cursor 0, next returns element 0 and leaves the cursor at 1. A following
        // previous returns element 0 again.
        return itemAt(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        return itemAt(--cursor);
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this returns -1, matching hasPrevious being false.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
