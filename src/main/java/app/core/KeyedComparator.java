/*
 * Compares two spans by their last touch time and consults CacheSpan.compareTo only when the times
 * are equal.
 */
package app.core;

import java.util.Comparator;

/**
 * Comparator chosen by a kind code; kind 19 orders cache spans least recently used first, ties
 * broken by the spans' own order.
 */
public final class KeyedComparator implements Comparator {
    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be CacheSpan, else ClassCastException.
        CacheSpan first = (CacheSpan) a;
        CacheSpan second = (CacheSpan) b;
        if (first.lastTouchTimestamp != second.lastTouchTimestamp) {
            // Timestamps 100 and 200 give a negative result, so the span touched at 100 sorts
            // first.
            return Long.compare(first.lastTouchTimestamp, second.lastTouchTimestamp);
        }
        return first.compareTo(second);
    }
}
