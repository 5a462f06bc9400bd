/*
 * Receives a TimeEvent and returns an untyped result.
 */
package app.core;

/**
 * Told about a time-related event; returns the unit marker when handled.
 */
public interface TimeEventListener {
    Object onEvent(TimeEvent event);
}
