/*
 * Holds one mutable int, which is zero until set.
 */
package app.core;

// Element ordered by kind 12 of MultiKeyComparator.
public final class NumberedItem {
    public int number;
}
