/*
 * Walks an ArrayStore by position and returns, depending on kind, an IndexedEntry bound to the
 * index (0), the element (1) or the key (any other value). Each next call runs checkModCount
 * before reading, advances cursor, records lastIndex and then calls updateExpectedModCount.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator extends StoreCursor implements Iterator, RangeMarker {
    public final int kind;

    public IndexedIterator(ArrayStore store, int kind) {
        super(0);
        this.kind = kind;
        this.store = store;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        // The store's modCount is copied at construction as the starting expected value.
        this.expectedModCount = store.modCount;
        updateExpectedModCount();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkModCount();
                int i = this.cursor;
                ArrayStore arrayStore = (ArrayStore) this.store;
                // Iteration ends when cursor reaches size; with size 3, calls return indices 0, 1,
                // 2 and the fourth call throws.
                if (i >= arrayStore.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i + 1;
                this.lastIndex = i;
                // The entry is built from the store and the index.
                IndexedEntry indexedEntry = new IndexedEntry(arrayStore, i);
                updateExpectedModCount();
                return indexedEntry;
            case 1:
                checkModCount();
                int i2 = this.cursor;
                ArrayStore arrayStore2 = (ArrayStore) this.store;
                if (i2 >= arrayStore2.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i2 + 1;
                this.lastIndex = i2;
                Object obj = arrayStore2.elements[i2];
                updateExpectedModCount();
                return obj;
            default:
                checkModCount();
                int i3 = this.cursor;
                ArrayStore arrayStore3 = (ArrayStore) this.store;
                if (i3 >= arrayStore3.size) {
                    throw new NoSuchElementException();
                }
                this.cursor = i3 + 1;
                this.lastIndex = i3;
                Object obj2 = arrayStore3.keys[i3];
                updateExpectedModCount();
                return obj2;
        }
    }
}
