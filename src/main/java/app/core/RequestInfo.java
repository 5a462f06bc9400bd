package app.core;

/**
 * A request an update listener is asked to accept, together with its message text.
 */
public interface RequestInfo {
}
