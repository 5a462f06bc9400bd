/*
 * Base for a fail-fast iterator over an ArrayStore. hasNext compares cursor with the store's size.
 * checkModCount throws once the store's modCount moves away from the value updateExpectedModCount
 * last copied. A subclass must set store to an ArrayStore before any call, or the casts throw.
 */
package app.core;

import java.util.ConcurrentModificationException;

/**
 * Position state for iterating an ArrayStore: the next slot, the slot last returned (-1 for
 * none) and the store's modification count the iterator expects.
 */
public abstract class StoreCursor {
    public Object store;
    public int cursor;
    public int lastIndex;
    public int expectedModCount;

    /**
     * Subclasses pass 0 and set the fields themselves; nothing shows the value being used.
     */
    public StoreCursor(int unused) {
    }

    public boolean hasNext() {
        // Reads size live, so a store that shrinks ends the loop sooner.
        return this.cursor < ((ArrayStore) this.store).size;
    }

    /**
     * Throws when the store was changed behind the iterator's back.
     */
    public final void checkModCount() {
        // Example: the snapshot is taken at modCount 4, an outside add raises it to 5, and the
        // next check throws.
        if (((ArrayStore) this.store).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void updateExpectedModCount() {
        // Call after the iterator's own changes to the store, so that they do not trip the next
        // check.
        this.expectedModCount = ((ArrayStore) this.store).modCount;
    }
}
