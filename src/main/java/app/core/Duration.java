package app.core;

/**
 * Index of the segments a media representation is split into.
 */
public interface Duration {
}
