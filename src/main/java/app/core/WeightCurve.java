/*
 * Precomputes a curve into a lookup table at construction. For example, size 5 calls curve at 0,
 * 0.25, 0.5, 0.75 and 1.
 */
package app.core;

/**
 * A curve sampled into a table: weight i is the curve's value at i / (size - 1), so the table
 * runs from the curve's value at 0 to its value at 1.
 */
public final class WeightCurve {
    public final double[] weights;
    public final int lastIndex;

    public WeightCurve(int size, ObjectFunction curve) {
        this.weights = new double[size];
        this.lastIndex = size - 1;
        for (int i = 0; i < size; i++) {
            // The cast makes the division fractional rather than integer, and a curve result that
            // is not a Number fails with ClassCastException.
            this.weights[i] = ((Number) curve.apply((double) i / this.lastIndex)).doubleValue();
        }
    }
}
