/*
 * Base for an element tied to one slot of a Bucket; subclasses supply its type and matching rule.
 */
package app.core;

public abstract class IndexedElement {
    public final int index;
    public final Bucket container;
    public final int slot;
    public final ItemEntry item;

    public IndexedElement(int index2, Bucket container2, int unit) {
        this.index = index2;
        this.container = container2;
        this.slot = unit;
        // The entry is read once here, so later writes to that slot are not seen. An out-of-range
        // slot throws ArrayIndexOutOfBoundsException.
        this.item = container2.entries[unit];
    }

    public abstract int getItemType();

    public abstract boolean matches(IndexedElement indexedElement);
}
