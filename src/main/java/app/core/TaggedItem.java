/*
 * Mutable holder of a single int, which is zero until it is set.
 */
package app.core;

// Element ordered by kind 18 of MultiKeyComparator.
public final class TaggedItem {
    public int position;
}
