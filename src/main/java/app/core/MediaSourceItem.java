/*
 * A media item whose playable range comes from its config. A positive duration yields a primary
 * range starting at the configured start. Otherwise a fallback single-range index is exposed,
 * starting at zero with length -1. Exactly one of the two is non-null, and no cache key is given.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceItem extends BaseMediaItem {

    public final PlaybackRange primaryRange;
    public final SingleRangeIndex fallbackDuration;

    public MediaSourceItem(ItemEntry itemEntry, List sourceList, MediaConfig mediaConfig, ArrayList arrayList) {
        super(itemEntry, sourceList, mediaConfig, arrayList);
        // Requires a non-empty source list, since get(0) throws otherwise.
        Uri.parse(((SourceItem) sourceList.get(0)).uri);
        long j = mediaConfig.durationUs;
        this.primaryRange = j <= 0 ? null : new PlaybackRange(mediaConfig.startUs, j, null);
        this.fallbackDuration = this.primaryRange == null ? new SingleRangeIndex(new PlaybackRange(0L, -1L, null)) : null;
    }

    @Override
    public final String getCacheKey() {
        return null;
    }

    @Override
    public final Duration getFallbackDuration() {
        return this.fallbackDuration;
    }

    @Override
    public final PlaybackRange getPrimaryRange() {
        return this.primaryRange;
    }
}
