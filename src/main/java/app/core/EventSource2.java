package app.core;

/**
 * Marker for objects that events can be published through; it adds no members.
 */
public interface EventSource2 {
}
