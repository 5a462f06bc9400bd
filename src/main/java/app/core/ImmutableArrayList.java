/*
 * Fixed-size list view over a backing array in which only the first length slots count; reads are
 * bounds-checked, and copyInto hands those slots to a caller's array.
 */
package app.core;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableBaseList {
    /**
     * Shared instance with zero length.
     */
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient int length;
    public final transient Object[] elements;

    public ImmutableArrayList(int length, Object[] objArr) {
        this.elements = objArr;
        this.length = length;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int i) {
        // The index is checked against length, not the array size, so slots past length stay
        // unreachable; a null element throws instead of being returned.
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int lengthOfList() {
        return this.length;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int copyInto(int i, Object[] objArr) {
        // Copies slots 0 to length-1 into objArr starting at i and returns the next free index;
        // with i = 3 and length 2 it fills 3 and 4 and returns 5.
        System.arraycopy(this.elements, 0, objArr, i, this.length);
        return i + this.length;
    }
}
