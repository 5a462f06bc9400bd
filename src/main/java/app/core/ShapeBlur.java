package app.core;

/**
 * The blur effect of a layer.
 */
public interface ShapeBlur {
}
