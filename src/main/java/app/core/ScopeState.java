package app.core;

/**
 * Marker for the scope state a suspended call saves in its resume frame.
 */
public interface ScopeState {
}
