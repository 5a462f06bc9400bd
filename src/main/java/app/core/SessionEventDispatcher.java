package app.core;

// Receives the events of a playback session.
public final class SessionEventDispatcher {
}
