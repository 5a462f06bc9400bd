/*
 * Describes a media timeline with exactly one window and one period, both built from the single
 * stored media item and marked as placeholders. Window and period holders passed in are filled in
 * place and returned, and index arguments are ignored since only index 0 exists. The period's uid
 * is a shared sentinel that getIndexOfPeriod recognizes.
 */
package app.core;

public final class SingleWindowTimeline extends Descriptor {
    public final androidx.media3.common.MediaItem mediaItem;

    public SingleWindowTimeline(androidx.media3.common.MediaItem mediaItemHolder) {
        this.mediaItem = mediaItemHolder;
    }

    @Override // app.core.Descriptor
    public final int getWindowCount() {
        return 1;
    }

    @Override // app.core.Descriptor
    public final Window getWindow(int i, Window window, long j) {
        Object obj = Window.unsetSentinel;
        // Every time field gets -9223372036854775807, Long.MIN_VALUE plus one; the index and
        // position arguments are not read.
        window.setInfo(this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        window.pendingSeek = true;
        return window;
    }

    @Override // app.core.Descriptor
    public final Object getUidOfPeriod(int i) {
        return Sentinels.PLACEHOLDER;
    }

    @Override // app.core.Descriptor
    public final int getIndexOfPeriod(Object obj) {
        // Compared by reference: only the very PLACEHOLDER object maps to period 0, while any
        // other object, even an equal one, gives -1.
        if (obj != Sentinels.PLACEHOLDER) {
            return -1;
        }
        return 0;
    }

    @Override // app.core.Descriptor
    public final PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z) {
        // With z false both id and uid stay null; with z true they become 0 and the PLACEHOLDER
        // uid that getUidOfPeriod also returns.
        Integer num = z ? 0 : null;
        Object obj = z ? Sentinels.PLACEHOLDER : null;
        androidx.media3.common.AdPlaybackState playbackState = androidx.media3.common.AdPlaybackState.NONE;
        androidx.media3.common.AdPlaybackState playbackState2 = androidx.media3.common.AdPlaybackState.NONE;
        periodHolder.id = num;
        periodHolder.uid = obj;
        periodHolder.windowIndex = 0;
        periodHolder.durationUs = -9223372036854775807L;
        periodHolder.positionInWindowUs = 0L;
        periodHolder.adPlaybackState = playbackState2;
        periodHolder.isPlaceholder = true;
        return periodHolder;
    }

    @Override // app.core.Descriptor
    public final int getPeriodCount() {
        return 1;
    }
}
