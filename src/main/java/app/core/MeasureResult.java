/*
 * Mutable single-field holder; size starts at 0 until it is set.
 */
package app.core;

/** Receives a measured size in dp. */
public final class MeasureResult {
    public int size;
}
