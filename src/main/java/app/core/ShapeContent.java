package app.core;

/**
 * The drawable content built from a shape model for one layer of an animation.
 */
public interface ShapeContent {
}
