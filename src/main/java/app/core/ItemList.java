/*
 * Array-backed list that is filled by add and then made read-only by setting immutable, after
 * which add, set and remove throw UnsupportedOperationException. Only the first count slots of
 * elements hold items; the rest is spare capacity.
 */
package app.core;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A list that is filled first and then made read-only: count is the number of elements, and
 * once immutable is set every change throws. EMPTY is the shared read-only empty list.
 */
public final class ItemList extends AbstractList {
    public static final ItemList EMPTY = new ItemList(0);

    static {
        // Runs at class load right after EMPTY is built, so the shared empty list is read-only
        // from first use.
        EMPTY.immutable = true;
    }

    public Object[] elements;
    public int count;
    public boolean immutable;

    public ItemList(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }

    /**
     * Checks that the list can still be changed; makeImmutable calls it before marking the list
     * read-only, so a list is frozen only once.
     */
    public final void freeze() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        // Bounds use count, not the array length, so spare slots are never returned.
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public void add(int index, Object element) {
        freeze();
        // index may equal count, which appends.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        if (this.count == this.elements.length) {
            // Grows to at least 10 slots and otherwise doubles: full lists of 0, 10 and 16 grow to
            // 10, 20 and 32.
            this.elements = Arrays.copyOf(this.elements, Math.max(10, this.count * 2));
        }
        // Shifts the tail right by one; for an append the length is 0 and nothing moves.
        System.arraycopy(this.elements, index, this.elements, index + 1, this.count - index);
        this.elements[index] = element;
        this.count++;
        // Lets AbstractList's iterators fail fast after a structural change; set leaves it alone
        // because the size stays the same.
        this.modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        freeze();
        Object old = get(index);
        this.elements[index] = element;
        return old;
    }

    @Override
    public Object remove(int index) {
        freeze();
        Object old = get(index);
        System.arraycopy(this.elements, index + 1, this.elements, index, this.count - index - 1);
        // Nulling the vacated last slot releases its reference.
        this.elements[--this.count] = null;
        this.modCount++;
        return old;
    }
}
