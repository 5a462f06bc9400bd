/*
 * Walks a list forward from an index chosen by the caller.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Iterates a list from a start position. */
public final class EntryIterator implements Iterator {
    public int index;
    public final List list;

    public EntryIterator(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        // Size is read on every call, so elements appended meanwhile are still reached; a start at
        // or past the size yields nothing.
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        // A negative start passes hasNext and makes list.get throw IndexOutOfBoundsException.
        return list.get(index++);
    }
}
