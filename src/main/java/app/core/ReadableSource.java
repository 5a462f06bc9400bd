package app.core;

/**
 * Marker for sources whose data can be read; it adds no members.
 */
public interface ReadableSource {
}
