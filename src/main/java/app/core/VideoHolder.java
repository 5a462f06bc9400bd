package app.core;

/**
 * Holds the video player that dialog content views play their clips through; it is only handed
 * on to the views' binders.
 */
public interface VideoHolder {
}
