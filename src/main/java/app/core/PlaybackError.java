package app.core;

/**
 * Base of the playback error values a player reports; each subclass wraps one kind of failure.
 */
public abstract class PlaybackError {
}
