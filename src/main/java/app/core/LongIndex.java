package app.core;

/**
 * A position index over a media stream (pairs of stream positions and times) that a sample
 * source is given to seek with.
 */
public interface LongIndex {
}
