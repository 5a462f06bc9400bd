/*
 * Read-only set base on AbstractSet. Subclasses supply iteration, size, a list view and array
 * copying. All six mutators are final and throw, so no subclass can allow changes. Queries come
 * from AbstractSet and its bases through the iterator.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.List;

/**
 * Base of the read-only sets: every mutator throws UnsupportedOperationException; subclasses give
 * a list view of their elements and copy them into arrays.
 */
public abstract class ImmutableSet extends AbstractSet {

    /** The elements as a read-only list, in iteration order. */
    public abstract List asList();

    /** Copies the elements into dst from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dst);

    /**
     * Throws even when the element is already present, instead of returning false.
     */
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
