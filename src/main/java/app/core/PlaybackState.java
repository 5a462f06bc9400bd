/*
 * Immutable: PlayerCore.applyPlaybackState replaces its currentState with a new snapshot instead
 * of changing one. periodId tells whether the snapshot points at an ad.
 */
package app.core;

// Snapshot of the player: timeline, playing period and positions.
public final class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public final long discontinuityStartUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long requestedPositionUs, long discontinuityStartUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityStartUs = discontinuityStartUs;
    }
}
