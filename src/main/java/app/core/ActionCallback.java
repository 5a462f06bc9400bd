package app.core;

/**
 * Callback of a dispatched action; implementations override only what they need and the rest
 * does nothing.
 */
public interface ActionCallback {
}
