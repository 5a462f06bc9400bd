package app.core;

/**
 * The animated text frames of a text layer.
 */
public interface ShapeStyle {
}
