/*
 * Base of a track selection: the group and the chosen track indices are fixed at construction, and
 * subclasses supply the counts, a tag and the choice made at each update.
 */
package app.core;

import java.util.List;

/**
 * A selection of tracks from one group: the group and the indices of the chosen tracks in it.
 * Subclasses say how the selection changes as playback goes on.
 */
public abstract class TrackSelection {
    public final Bucket group;
    public final int[] tracks;

    protected TrackSelection(Bucket group, int[] tracks) {
        this.group = group;
        // The array is kept as passed, not copied, so changes the caller makes to it show up here.
        this.tracks = tracks;
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Object getTag();

    /** Updates the selection for the current playback position and buffer. */
    public abstract void updateTracks(long positionUs, long bufferedDurationUs, List queue, ItemEntry[] formats);
}
