package app.core;

/**
 * Identifies the media item an analytics event belongs to.
 */
public interface ExecutorHandle {
}
