package app.core;

/**
 * Marker for values recorded with a timestamp; it adds no members.
 */
public interface Payload {
}
