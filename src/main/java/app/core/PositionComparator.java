/*
 * Sorts items in ascending order by itemKey.value; the elements must be AbstractIconItem, or
 * compare throws ClassCastException.
 */
package app.core;

import java.util.Comparator;

// Orders pinned items by their item id.
public final class PositionComparator implements Comparator<Object> {
    private final int id;

    public PositionComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        // Integer.compare avoids the overflow that a subtraction could give.
        return Integer.compare(((AbstractIconItem) a).itemKey.value, ((AbstractIconItem) b).itemKey.value);
    }
}
