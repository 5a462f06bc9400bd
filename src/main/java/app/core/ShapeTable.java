package app.core;

/**
 * The animatable transform of a layer (anchor, position, scale, rotation, opacity).
 */
public interface ShapeTable {
}
