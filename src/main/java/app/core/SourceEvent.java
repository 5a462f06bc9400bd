package app.core;

/**
 * An event delivered from a source to its registered listener.
 */
public interface SourceEvent {
}
