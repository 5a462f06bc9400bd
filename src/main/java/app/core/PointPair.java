/*
 * Without equals or hashCode overrides, pairs compare by identity, not by their values.
 */
package app.core;

/**
 * Immutable pair of two values, either of which may be null.
 */
public final class PointPair<A, B> {
    public final A first;
    public final B second;

    public PointPair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
