package app.core;

/**
 * Marker for read-only collections, iterables and iterators that map onto Kotlin's read-only
 * collection types; it adds no members.
 */
public interface RangeMarker {
}
