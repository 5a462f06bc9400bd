package app.core;

/**
 * A key a {@link DrawableState} is matched against.
 */
public interface StateKey {
}
