/*
 * Settings marker whose default matches returns 0 for every object, so a filter that keeps the
 * default matches nothing.
 */
package app.core;

/**
 * Marker of the icon filter settings an icon repository is built with; EmptyFilter is the one
 * that changes nothing.
 */
public interface Filter {
    // 1 when obj matches this filter, else 0.
    default int matches(Object obj) {
        return 0;
    }
}
