/*
 * List of boxed elements kept in the ArrayList passed in, which it stores without copying, and
 * which can be frozen. Once isMutable is false, set, add and remove throw
 * UnsupportedOperationException, while get and size keep working. AbstractList routes add(Object),
 * remove(Object) and clear through these three methods, so those are frozen too.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * Array-backed repeated field of a generated message; changes are refused once
 * {@link #isMutable} is cleared.
 */
public class MutableIntList extends AbstractList implements IntList, RandomAccess {
    private final ArrayList elements;
    /**
     * Clearing this freezes the list; nothing in this class sets it back.
     */
    public boolean isMutable = true;

    public MutableIntList(ArrayList elements) {
        this.elements = elements;
    }

    private void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public IntList mutableCopyWithCapacity(int capacity) {
        // capacity only presizes the copy, and asking for less than the current size is refused. A
        // frozen list can still be copied, and the copy starts mutable.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList copy = new ArrayList(capacity);
        // The copy has its own array but shares the element objects.
        copy.addAll(this.elements);
        return new MutableIntList(copy);
    }

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        // Raising modCount makes any open iterator fail fast with ConcurrentModificationException.
        this.modCount++;
        return this.elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        this.elements.add(index, element);
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        this.modCount++;
        return this.elements.remove(index);
    }
}
