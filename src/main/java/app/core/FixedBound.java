/*
 * Holds one int position for a Range end, fixed at construction.
 */
package app.core;

/**
 * A Range end at a fixed position.
 */
public final class FixedBound extends Bound {
    public final int value;

    public FixedBound(int value) {
        this.value = value;
    }
}
