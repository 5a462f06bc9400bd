/*
 * Combines its children in array order.
 */
package app.core;

// Timeline made of the timelines of each playlist item.
public final class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] childTimelines;

    public PlaylistTimeline(MediaTimeline[] childTimelines) {
        this.childTimelines = childTimelines;
    }

    @Override
    public int getPeriodCount() {
        // Example: children with 2 and 3 periods give 5, and no children give 0.
        int n = 0;
        for (MediaTimeline t : childTimelines) {
            n += t.getPeriodCount();
        }
        return n;
    }

    @Override
    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo out) {
        for (MediaTimeline t : childTimelines) {
            // The first child that finds the uid fills out and wins; null means no child has that
            // uid.
            if (t.getPeriodByUid(uid, out) != null) {
                return out;
            }
        }
        return null;
    }
}
