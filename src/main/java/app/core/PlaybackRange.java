/*
 * Holds the three values exactly as given; -1 is the only special length, and referenceUri may be
 * null.
 */
package app.core;

/**
 * A byte range of a media resource: start offset and length (-1 for unbounded), with an optional
 * reference URI the range belongs to.
 */
public final class PlaybackRange {
    public final long start;
    public final long length;
    public final String referenceUri;

    public PlaybackRange(long start, long length, String referenceUri) {
        this.start = start;
        this.length = length;
        this.referenceUri = referenceUri;
    }
}
