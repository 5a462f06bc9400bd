package app.core;

/**
 * Marker for a saved local of a suspended activity call, kept in its resume frame.
 */
public interface Frame {
}
