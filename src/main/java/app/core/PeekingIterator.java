/*
 * Iterator wrapper that can hold one element taken in advance. hasPeeked and peekedElement store
 * that element; next returns it before reading on from the wrapped iterator. remove is refused
 * while an element is held.
 */
package app.core;

import java.util.Iterator;

public final class PeekingIterator<E> implements Iterator<E> {
    public final Iterator<? extends E> iterator;

    public boolean hasPeeked;
    public E peekedElement;

    public PeekingIterator(Iterator<? extends E> iterator) {
        // null check
        iterator.getClass();
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public E next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        E result = peekedElement;
        // Clearing both fields drops the reference, so the next call reads from the wrapped
        // iterator again.
        hasPeeked = false;
        peekedElement = null;
        return result;
    }

    @Override
    public void remove() {
        if (hasPeeked) {
            // The wrapped iterator has already moved past the held element, so its remove would
            // act on that element rather than on the last one returned.
            throw new IllegalStateException("Can't remove after you've peeked at next");
        }
        iterator.remove();
    }
}
