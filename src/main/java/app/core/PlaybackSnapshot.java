/*
 * Holds a fixed set of playback values in final fields and converts some of them into a mutable
 * SnapshotData. Only limit, count, flags, active, index and a repeat flag derived from repeatMode
 * are carried over; owner, start, offset, policy, enabled and visible stay on this object.
 */
package app.core;

public final class PlaybackSnapshot {
    public final ItemEntry owner;
    public final int start;
    public final int repeatMode;
    public final int offset;
    public final int count;
    public final int flags;
    public final int limit;
    public final int index;
    public final Policy policy;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;

    public PlaybackSnapshot(ItemEntry owner, int start, int repeatMode, int offset, int count, int flags, int limit, int index, Policy policy, boolean enabled, boolean visible, boolean active) {
        this.owner = owner;
        this.start = start;
        this.repeatMode = repeatMode;
        this.offset = offset;
        this.count = count;
        this.flags = flags;
        this.limit = limit;
        this.index = index;
        this.policy = policy;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
    }

    public final SnapshotData toSnapshot() {
        // Only repeatMode 1 gives repeatAll true; 0, 2 or any other value gives false.
        boolean repeatAll = (this.repeatMode == 1);
        int offset = this.flags;
        boolean live = this.active;
        int cast = this.limit;
        int repeatOne = this.count;
        int group = this.index;

        // The locals above carry names unlike their sources, but each value lands in the
        // SnapshotData field named like the field it was read from, e.g. flags into data.flags.
        SnapshotData data = new SnapshotData();
        data.limit = cast;
        data.count = repeatOne;
        data.flags = offset;
        data.active = live;
        data.repeatAll = repeatAll;
        data.index = group;
        return data;
    }
}
