/*
 * Single-method type, so a lambda can serve as the handler.
 */
package app.core;

/**
 * Handles a {@link PendingEvent}.
 */
public interface PendingEventHandler {
    void handleEvent(PendingEvent event);
}
