package app.core;

/**
 * Marker type under which the container hands out the callback registry collaborator.
 */
public interface CallbackRegistry extends Updater {
}
