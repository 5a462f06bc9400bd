/*
 * Accepts sample data and ignores it, so reading can continue past a track nothing consumes.
 */
package app.core;

// Drops every sample of an unmatched track.
public final class DiscardingTrackSink implements TrackSink {
    @Override
    public void sampleData(byte[] data, int offset, int length) {
    }
}
