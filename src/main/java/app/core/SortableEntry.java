/*
 * Single mutable sort key, public so comparators can read it directly.
 */
package app.core;

// Element ordered by kinds 20, 24, 25 and 27 of MultiKeyComparator.
public final class SortableEntry {
    public String sortKey;
}
