/*
 * Groups a tracker, a clock store, a sync status, usage info and an event handler into one holder
 * whose fields are set once in the constructor.
 */
package app.core;

public final class QuintupleHolder {
    public final AppTracker first;
    public final ClockStore second;
    public final SyncStatus third;
    public final AppUsageInfo fourth;
    public final EventHandler fifth;

    public QuintupleHolder(AppTracker tracker, ClockStore clocks, SyncStatus status, AppUsageInfo platform, EventHandler handler) {
        this.first = tracker;
        this.second = clocks;
        this.third = status;
        this.fourth = platform;
        this.fifth = handler;
    }
}
