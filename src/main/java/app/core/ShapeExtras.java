package app.core;

/**
 * The drop shadow effect of a layer.
 */
public interface ShapeExtras {
}
