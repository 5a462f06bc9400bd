package app.core;

// A playback session's handle.
public interface SessionHandle {
}
