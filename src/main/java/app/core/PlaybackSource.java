/*
 * Contract for a buffer-filling playback source with data, position and release calls.
 */
package app.core;

public interface PlaybackSource {
    boolean hasData();

    int fillBuffer(HelpOwner decoder, GrowableInputBuffer buffer, int sampleOffsetUs);

    void release();

    int positionAt(long outputPositionUs);
}
