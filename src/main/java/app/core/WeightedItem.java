/*
 * Holds a single mutable int weight, the value its ordering uses.
 */
package app.core;

// Element ordered by kind 23 of MultiKeyComparator (descending weight).
public final class WeightedItem {
    public int weight;
}
