package app.core;

/**
 * Marker of the icon filter settings an icon repository is built with; EmptyFilter is the one
 * that changes nothing.
 */
public interface Filter {
}
