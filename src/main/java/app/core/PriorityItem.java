/*
 * Plain holder of one int sort key, which is zero until set.
 */
package app.core;

// Element ordered by kind 26 of MultiKeyComparator.
public final class PriorityItem {
    public int priority;
}
