package app.core;

/**
 * How a launcher action gets its icon: a suspend function from a Context to the icon Drawable,
 * compiled as a function of the context and the continuation.
 */
public interface IconTransform extends SuspendFunction2, Scope {
}
