/*
 * Groups the five entry lists a sync produces, one list for each kind of change, as public final
 * fields.
 */
package app.core;

import java.util.List;

// The app entries a sync adds, changes, removes, hides and moves.
public final class SyncDiff {
    public final List<AppEntry> addedEntries;
    public final List<AppEntry> changedEntries;
    public final List<AppEntry> removedEntries;
    public final List<AppEntry> hiddenEntries;
    public final List<AppEntry> movedEntries;

    /**
     * Keeps the caller's list objects, not copies, so later changes to those lists show through
     * here, and null lists are stored without a check.
     */
    public SyncDiff(List<AppEntry> added, List<AppEntry> changed, List<AppEntry> removed, List<AppEntry> hidden,
                    List<AppEntry> moved) {
        this.addedEntries = added;
        this.changedEntries = changed;
        this.removedEntries = removed;
        this.hiddenEntries = hidden;
        this.movedEntries = moved;
    }
}
