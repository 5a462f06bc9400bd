package app.core;

/**
 * Marker for the description of an easing curve an interpolator may carry.
 */
public interface CurveSpec {
}
