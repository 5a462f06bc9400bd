package app.core;

/**
 * Marker for callbacks that are registered, each with its executor, to receive events.
 */
public interface EventCallback {
}
