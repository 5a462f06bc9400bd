/*
 * Track selection reporting zero windows and periods and a null tag, with an updateTracks that
 * does nothing, so the selection never reacts to playback position or buffering.
 */
package app.core;

import java.util.List;

public final class FixedTrackSelection extends TrackSelection {

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Object getTag() {
        return null;
    }

    @Override
    public final void updateTracks(
            long positionUs, long bufferedDurationUs, List queue, ItemEntry[] formats
    ) { }

    public FixedTrackSelection(Bucket group, int[] tracks) {
        super(group, tracks);
    }
}
