/*
 * Appends every sample it receives to an in-memory buffer, in arrival order.
 */
package app.core;

import java.io.ByteArrayOutputStream;

// Collects the samples of the track type it is bound to.
public final class BoundTrackSink implements TrackSink {
    public final int trackType;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public BoundTrackSink(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public void sampleData(byte[] bytes, int offset, int length) {
        // Samples are not filtered by type here, and the buffer grows without limit.
        data.write(bytes, offset, length);
    }
}
