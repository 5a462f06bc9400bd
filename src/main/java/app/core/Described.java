package app.core;

/**
 * Marker for the item presenters built on {@link BaseItemPresenter}; it declares no members.
 */
public interface Described {
}
