/*
 * Gives an indexed, read-only List on top of ImmutableCollection. Subclasses supply get, size and
 * the slice bounds, and this class derives searching, equality, hashing, copying and iteration
 * from get and size alone. Iterators and sub-lists come from an unmodifiable wrapper that calls
 * back into this list, so changes made through them throw. The collection hooks arrayOffset,
 * arrayLimit and isFrozen forward to the abstract slice methods.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only random-access list backed by an array slice; subclasses say where the slice is.
 * Every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableBaseList extends ImmutableCollection implements List, RandomAccess {

    @Override
    public abstract Object get(int index);

    /** Index in internalArray() of the first element. */
    public abstract int getOffset();

    /** Index in internalArray() just past the last element. */
    public abstract int lengthOfList();

    /** True when the list is a view on part of a larger array. */
    public abstract boolean isPartialView();

    /** Copies the elements into the array starting at offset; returns the index after them. */
    public int copyInto(int offset, Object[] array) {
        // Copies through get, so it works whatever the array layout. The array needs offset +
        // size() slots, or an ArrayIndexOutOfBoundsException ends the copy part-way. Example: 3
        // elements at offset 2 fill slots 2 to 4 and return 5.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final int copyInto(Object[] array) {
        return copyInto(0, array);
    }

    @Override
    public final int arrayOffset() {
        return getOffset();
    }

    @Override
    public final int arrayLimit() {
        return lengthOfList();
    }

    @Override
    public final boolean isFrozen() {
        return isPartialView();
    }

    /** A read-only view of this list, used for the iterators and sub-lists. */
    private List view() {
        // Each call builds a new wrapper that keeps no copy, so it always reads the current get
        // and size.
        final ImmutableBaseList list = this;
        return java.util.Collections.unmodifiableList(new AbstractList() {
            @Override
            public Object get(int index) {
                return list.get(index);
            }

            @Override
            public int size() {
                return list.size();
            }
        });
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration shares the list-iterator path, so remove on it throws too.
        return listIterator();
    }

    @Override
    public final ListIterator listIterator() {
        return view().listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return view().listIterator(index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The sub-list reads through to this list, and bad bounds are rejected as
        // AbstractList.subList rejects them.
        return view().subList(fromIndex, toIndex);
    }

    @Override
    public final int indexOf(Object o) {
        // A null argument returns -1 at once without scanning, so contains(null) is false.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is found first.
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List other = (List) obj;
        int size = size();
        // Different sizes end the comparison early. Otherwise elements are compared pairwise by
        // position, with null equal only to null, as the List contract requires, so equal content
        // compares equal across List types.
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object mine = get(i);
            Object theirs = other.get(i);
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the List contract's recurrence: for [a, b] the result is 31*(31*1 + hash(a)) +
        // hash(b), with null counting as 0.
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            Object e = get(i);
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
        }
        return hash;
    }
}
