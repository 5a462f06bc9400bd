package app.core;

/**
 * A screen transition the screen stack is told has finished.
 */
public interface TransitionEvent {
}
