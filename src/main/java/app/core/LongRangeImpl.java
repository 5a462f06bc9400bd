/*
 * Holds two bounds and two getters that return them as they are. The constructor does not reorder
 * them, and because both ends count, a one-millisecond range has first equal to last.
 */
package app.core;

/**
 * A closed range of epoch milliseconds, from first to last inclusive.
 */
public final class LongRangeImpl {
    public final long first;
    public final long last;

    public LongRangeImpl(long first, long last) {
        this.first = first;
        this.last = last;
    }

    public final long getStartMillis() {
        return this.first;
    }

    public final long getEndMillis() {
        return this.last;
    }
}
