package app.core;

/**
 * Marker of the home screen's top-padding controller, under which it is bound in the dependency
 * container and passed to listeners; it adds no members.
 */
public interface SecondaryItem {
}
