/*
 * Walks integers from start to end inclusive by a signed step, yielding primitives through nextInt
 * and boxed values through next; remove is refused.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, RangeMarker {
    public final int end;
    public final int step;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasMore;
        if (this.step > 0) {
            hasMore = start <= end;
        } else {
            hasMore = start >= end;
        }

        this.hasMore = hasMore;
        // Iteration stops only when next equals end. For example, start 1, end 5, step 2 yields 1,
        // 3 and 5. An empty range parks next at end with hasMore false, so nextInt then throws.
        this.next = this.hasMore ? start : end;
    }

    public final int nextInt() {
        int value = this.next;
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return this.nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
