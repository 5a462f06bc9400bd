/*
 * Stores one dispatcher of any type, fixed at construction, for later use by callers.
 */
package app.core;

/**
 * Callback of a session: forwards the session's events to the dispatcher it was made with.
 */
public final class SessionCallback {
    public final Object dispatcher;

    public SessionCallback(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
