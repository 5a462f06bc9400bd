package app.core;

/**
 * The shape tree a {@link CachedDrawableState} renders: the paths and groups its drawables
 * are drawn from.
 */
public interface ShapeState {
}
