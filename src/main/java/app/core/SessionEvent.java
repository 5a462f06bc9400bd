package app.core;

/**
 * An app session event that is logged and sent to the session analytics backend.
 */
public interface SessionEvent {
}
