/*
 * Pairs two bounds, fixed once built, into a span; UNSET is one shared instance of two default
 * bounds, and since Range does not override equals, only that very instance matches it.
 */
package app.core;

/**
 * A span given by a lower and an upper bound; each bound is either a fixed position or open.
 */
public final class Range {
    /** The span that was never set: callers test for it and then keep their own positions. */
    public static final Range UNSET = new Range(new Bound(), new Bound());

    public final Bound lowerBound;
    public final Bound upperBound;

    public Range(Bound lowerBound, Bound upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
