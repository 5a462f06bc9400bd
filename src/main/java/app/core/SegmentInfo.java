package app.core;

/**
 * Segment layout of a media representation, kept as the footer of a sheet config.
 */
public interface SegmentInfo {
}
