/*
 * Orders PrimaryComponent objects by ascending priority; any other element type throws
 * ClassCastException. Integer.compare avoids the overflow a subtraction could hit.
 */
package app.core;

import java.util.Comparator;

// Orders primary components by priority.
public final class SortComparators implements Comparator<Object> {
    private final int id;

    public SortComparators(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((PrimaryComponent) a).priority, ((PrimaryComponent) b).priority);
    }
}
