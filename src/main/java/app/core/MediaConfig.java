/*
 * Immutable pair of microsecond values; a durationUs of 0 or less means no index, whatever startUs
 * holds.
 */
package app.core;

/**
 * Where the segment index of a single-segment media resource lies: startUs is its start offset
 * and durationUs its length, 0 or less when the resource has no index.
 */
public final class MediaConfig {
    public final long startUs;
    public final long durationUs;

    public MediaConfig(long startUs, long durationUs) {
        this.startUs = startUs;
        this.durationUs = durationUs;
    }
}
