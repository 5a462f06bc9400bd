/*
 * Only playbackState comes through the constructor; the other fields start at 0 or false and are
 * set afterwards.
 */
package app.core;

// One state update from the playback thread.
public final class PlaybackUpdate {
    public Object playbackState;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;

    public PlaybackUpdate(Object playbackState) {
        this.playbackState = playbackState;
    }
}
