/*
 * Immutable pair of a ProfileQuery key and a long timestamp, fixed at construction.
 */
package app.core;

/** An app launched from a popup: its key and the time of the launch in milliseconds. */
public final class RecentLaunch {
    public final ProfileQuery key;
    public final long time;

    public RecentLaunch(ProfileQuery key, long time) {
        this.key = key;
        this.time = time;
    }
}
