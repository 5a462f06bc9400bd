/*
 * A single mutable order value used for sorting.
 */
package app.core;

// Element ordered by kind 1 of MultiKeyComparator (descending order).
public final class OrderedItem {
    /**
     * Starts at 0 and can be changed freely.
     */
    public int order;
}
