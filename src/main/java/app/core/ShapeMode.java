package app.core;

/**
 * The animated time remapping of a precomposition layer.
 */
public interface ShapeMode {
}
