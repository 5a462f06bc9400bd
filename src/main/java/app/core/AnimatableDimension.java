package app.core;

/**
 * An animatable single float dimension, such as the x or the y of a position.
 */
public interface AnimatableDimension extends AnimatableProperty {
}
