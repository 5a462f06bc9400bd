/*
 * Holds one playback snapshot: the media item or a shared placeholder, period identity, live
 * configuration, and positions in microseconds with play and seek flags. setInfo overwrites every
 * field together, resetting playbackUid to the sentinel, manifest to null and the pending-seek
 * count and flag, so a reused instance keeps nothing from its previous fill. equals and hashCode
 * use the same fields, all but manifest, so two windows filled with the same arguments compare
 * equal. The static block builds the placeholder item once when the class loads.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.util.Objects;

public final class Window {
    /**
     * A plain Object compares by identity, so every window still holding this marker agrees on
     * playbackUid.
     */
    public static final Object unsetSentinel = new Object();
    public static final MediaItem placeholderTimeline;

    /**
     * hashCode calls hashCode on this field without a null check, so it must never be set to null.
     */
    public Object playbackUid = unsetSentinel;

    public MediaItem timeline = placeholderTimeline;

    public Object manifest;

    public Object periodUid;

    public MediaItem.LiveConfiguration liveConfiguration;
    public long positionUs;
    public long durationUs;

    public int pendingSeekCount;
    public int currentWindowIndex;
    public long pendingSeekUs;
    public boolean pendingSeek;
    public long contentPositionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public boolean playWhenReady;
    public boolean isPlaying;

    /**
     * A window counts as live exactly when a live configuration is present.
     */
    public final boolean isLive() {
        return this.liveConfiguration != null;
    }

    public final void setInfo(
            MediaItem mediaItemHolder,
            Object periodUid,
            long contentPositionUs,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            boolean playWhenReady,
            boolean isPlaying,
            MediaItem.LiveConfiguration liveConfiguration,
            long positionUs,
            long durationUs,
            int currentWindowIndex,
            long pendingSeekUs) {
        this.playbackUid = unsetSentinel;
        // A null item falls back to the placeholder, which keeps timeline non-null for hashCode.
        this.timeline = mediaItemHolder != null ? mediaItemHolder : placeholderTimeline;
        if (mediaItemHolder != null) {
            MediaItem.LocalConfiguration source = mediaItemHolder.localConfiguration;
        }
        // manifest takes no part in equals or hashCode, so clearing it does not affect
        // comparisons.
        this.manifest = null;
        this.periodUid = periodUid;
        this.contentPositionUs = contentPositionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.playWhenReady = playWhenReady;
        this.isPlaying = isPlaying;
        this.liveConfiguration = liveConfiguration;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        // The pending-seek count and flag are reset whatever the arguments, so an earlier pending
        // seek never survives a refill.
        this.pendingSeekCount = 0;
        this.currentWindowIndex = currentWindowIndex;
        this.pendingSeekUs = pendingSeekUs;
        this.pendingSeek = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The getClass test requires exactly Window, and null or any other type falls through
            // to false.
            if (obj != null && Window.class.equals(obj.getClass())) {
                Window other = (Window) obj;
                if (Objects.equals(this.playbackUid, other.playbackUid)
                        && Objects.equals(this.timeline, other.timeline)
                        && Objects.equals(this.periodUid, other.periodUid)
                        && Objects.equals(this.liveConfiguration, other.liveConfiguration)
                        && this.contentPositionUs == other.contentPositionUs
                        && this.bufferedPositionUs == other.bufferedPositionUs
                        && this.totalBufferedDurationUs == other.totalBufferedDurationUs
                        && this.playWhenReady == other.playWhenReady
                        && this.isPlaying == other.isPlaying && this.pendingSeek == other.pendingSeek
                        && this.positionUs == other.positionUs
                        && this.durationUs == other.durationUs
                        && this.pendingSeekCount == other.pendingSeekCount
                        && this.currentWindowIndex == other.currentWindowIndex
                        && this.pendingSeekUs == other.pendingSeekUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain, starting at 217 (7 × 31) and adding each field in the same
        // order as equals, then multiplying by 31.
        int hash1 = (this.timeline.hashCode() + ((this.playbackUid.hashCode() + 217) * 31)) * 31;
        Object periodUid = this.periodUid;
        int hash2 = (hash1 + (periodUid == null ? 0 : periodUid.hashCode())) * 31;
        MediaItem.LiveConfiguration liveConfiguration = this.liveConfiguration;
        int hash3 = (hash2 + (liveConfiguration != null ? liveConfiguration.hashCode() : 0)) * 31;
        long contentPosition = this.contentPositionUs;
        // Each long is folded by XOR of its high and low halves, as Long.hashCode does; e.g. 1L <<
        // 32 folds to 1.
        int hash4 = (hash3 + ((int) (contentPosition ^ (contentPosition >>> 32)))) * 31;
        long bufferedPosition = this.bufferedPositionUs;
        int hash5 = (hash4 + ((int) (bufferedPosition ^ (bufferedPosition >>> 32)))) * 31;
        long totalBuffered = this.totalBufferedDurationUs;
        // Booleans contribute 1 for true and 0 for false.
        int hash6 = (((((((hash5 + ((int) (totalBuffered ^ (totalBuffered >>> 32)))) * 31) + (this.playWhenReady ? 1 : 0)) * 31)
                + (this.isPlaying ? 1 : 0)) * 31)
                + (this.pendingSeek ? 1 : 0)) * 31;
        long position = this.positionUs;
        int hash7 = (hash6 + ((int) (position ^ (position >>> 32)))) * 31;
        long duration = this.durationUs;
        int hash8 = (((((hash7 + ((int) (duration ^ (duration >>> 32)))) * 31) + this.pendingSeekCount) * 31)
                + this.currentWindowIndex) * 31;
        long pendingSeekPosition = this.pendingSeekUs;
        return hash8 + ((int) (pendingSeekPosition ^ (pendingSeekPosition >>> 32)));
    }

    static {
        // The placeholder carries a fixed media id and an empty Uri and is built before any
        // instance can default timeline to it.
        placeholderTimeline = new MediaItem.Builder().setMediaId("androidx.media3.common.Timeline").setUri(Uri.EMPTY).build();
        StringUtils.register(1, 2, 3, 4, 5);
        StringUtils.register(6, 7, 8, 9, 10);
        EventCodes.register(11);
        EventCodes.register(12);
        EventCodes.register(13);
    }
}
