/*
 * Sorts ascending by priority using Integer.compare, which avoids subtraction overflow; priorities
 * 3 and 7 put 3 first. Arguments that aren't SecondaryComponent throw.
 */
package app.core;

import java.util.Comparator;

// Orders secondary components by priority.
public final class PriorityComparators implements Comparator<Object> {
    private final int id;

    public PriorityComparators(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((SecondaryComponent) a).priority, ((SecondaryComponent) b).priority);
    }
}
