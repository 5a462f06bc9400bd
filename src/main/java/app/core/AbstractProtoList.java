/*
 * Adds a freeze switch to AbstractList. Every changing method first calls ensureIsMutable and then
 * defers to AbstractList, whose add(int), set and remove(int) throw UnsupportedOperationException
 * unless a subclass overrides them. Subclasses therefore supply get, size and the storage changes.
 * equals and hashCode follow the List contract by index, so a frozen list still compares equal to
 * any list with the same elements.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Base of the message list fields: a list that can be frozen. Once mutable is cleared every
 * changing call throws UnsupportedOperationException.
 */
public abstract class AbstractProtoList extends AbstractList {
    public boolean mutable;

    protected AbstractProtoList() {
        this.mutable = true;
    }

    protected AbstractProtoList(boolean mutable) {
        this.mutable = mutable;
    }

    /** Throws when the list has been frozen. */
    protected final void ensureIsMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public boolean isModifiable() {
        return this.mutable;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Indexed comparison for random-access lists avoids creating iterators.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        List other = (List) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object a = get(i);
            Object b = other.get(i);
            // A null element matches only a null.
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            // Same formula as List.hashCode, so equal lists hash alike whatever their class; for
            // [1, 2] it gives (31 * 1 + 1) * 31 + 2 = 994.
            hashCode = (31 * hashCode) + (element == null ? 0 : element.hashCode());
        }
        return hashCode;
    }

    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        // AbstractList.add appends through add(size(), element), which lands in the override below
        // and checks again.
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureIsMutable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        ensureIsMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        // Only the first occurrence that indexOf finds is removed, and the removal goes through
        // remove(int), so subclasses handle every removal in one place.
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection c) {
        ensureIsMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        ensureIsMutable();
        return super.retainAll(c);
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return super.set(index, element);
    }
}
