package app.core;

/**
 * Told about the progress of an image request.
 */
public interface RequestListener {
}
