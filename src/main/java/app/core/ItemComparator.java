/*
 * Comparator whose behaviour is fixed by the kind given at construction.
 */
package app.core;

import java.util.Comparator;

// Orders list items: kind 2 sorts icon items by label, other kinds use the items' natural order.
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        switch (kind) {
            case 2:
                // Case-insensitive by stringKey, so "apple" sorts before "Banana"; both arguments
                // must be AbstractIconItem or the cast throws.
                return String.CASE_INSENSITIVE_ORDER.compare(((AbstractIconItem) a).stringKey, ((AbstractIconItem) b).stringKey);
            default:
                // Other kinds need Comparable items; anything else fails with ClassCastException.
                return ((Comparable<Object>) a).compareTo(b);
        }
    }
}
