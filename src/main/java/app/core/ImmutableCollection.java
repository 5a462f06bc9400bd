/*
 * Base for read-only collections whose subclasses may expose a backing array range. toArray either
 * copies straight from internalArray between arrayOffset and arrayLimit, or fills the caller's
 * array, grown if needed, through copyInto. Every mutator throws UnsupportedOperationException.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // Passing the shared zero-length array makes toArray allocate an Object[] of exactly
        // size() elements.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T extends Object> T[] toArray(T[] other) {
        // null check
        other.getClass();
        int size = size();
        int length = other.length;
        if (length < size) {
            T[] internal = (T[]) internalArray();
            if (internal != null) {
                // Copies the subclass's backing range directly into an array of the caller's type;
                // with offset 2 and limit 5 the result holds three elements.
                return (T[]) Arrays.copyOfRange(internal, arrayOffset(), arrayLimit(), other.getClass());
            }
            // A non-empty array is first cut to zero length with the same component type, so the
            // copy below has size slots, all null, for copyInto to fill.
            T[] array = (length != 0 ? Arrays.copyOf(other, 0) : other);
            other = (T[]) Arrays.copyOf(array, size);
        } else if (length > size) {
            // The slot right after the last element is set to null. For example, size 3 in a
            // length-5 array nulls index 3 and leaves index 4 untouched.
            other[size] = null;
        }
        copyInto(other);
        return other;
    }

    public abstract int copyInto(Object[] array);

    @Override
    public final Spliterator spliterator() {
        return SpliteratorUtils.of(this);
    }

    public abstract Object[] internalArray();

    public abstract int arrayOffset();

    public abstract int arrayLimit();

    public abstract boolean isFrozen();

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
