/*
 * Implements Duration by holding one PlaybackRange, set at construction and never replaced.
 */
package app.core;

/**
 * Segment index of a resource made of one segment: the whole range.
 */
public final class SingleRangeIndex implements Duration {
    public final PlaybackRange range;

    public SingleRangeIndex(PlaybackRange range) {
        this.range = range;
    }
}
