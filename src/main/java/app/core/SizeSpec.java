/*
 * Immutable holder of one pixel dimension, fixed at construction.
 */
package app.core;

/** A layout size in pixels. */
public class SizeSpec {
    public final int dimension;

    public SizeSpec(int dimension) {
        this.dimension = dimension;
    }
}
