/*
 * Abstract contract for curve fits. Callers pass x and an output array that the subclass fills, so
 * the caller chooses and reuses the arrays. getXValues exposes the sample positions the curve is
 * fitted over.
 */
package app.core;

/**
 * Base of curve fits over sampled points: given x, gives the interpolated point (one value per
 * dimension) and its slope.
 */
public abstract class BaseInterpolator {
    /** Kind of curve, as given by the subclass (0 when not given). */
    public final int kind;

    protected BaseInterpolator() {
        // Delegates to the other constructor, so kind is assigned in only one place.
        this(0);
    }

    protected BaseInterpolator(int kind) {
        // kind is fixed here and never changes afterwards.
        this.kind = kind;
    }

    /** Writes the point at {@code x} into {@code result}, as floats. */
    public abstract void interpolate(double x, float[] result);

    /** Writes the point at {@code x} into {@code point}. */
    public abstract void interpolateInto(double x, double[] point);

    /** The first dimension of the point at {@code t}. */
    public abstract double getPos(double t);

    /** Writes the slope at {@code x} into {@code slope}. */
    public abstract void computeSlope(double x, double[] slope);

    /** The sampled x values, ascending. */
    public abstract double[] getXValues();
}
