/*
 * Immutable bundle of the inputs one shortcut sync works on, stored in public final fields with no
 * checks, so nulls pass through untouched.
 */
package app.core;

import java.util.Set;

/** What a shortcut sync runs over: the packages, the stored shortcuts, users, system shortcuts and the row builder. */
public final class ShortcutSyncRequest {
    public final Set packages;
    public final Limiter policyRef;
    public final ErrorPolicy limiter;
    public final ModelType24 modelSource;
    public final ShortcutDiff diff;
    public final boolean forceUpdate;

    /**
     * Arguments map by position: stored goes to policyRef, users to limiter and launcherApps to
     * modelSource.
     */
    public ShortcutSyncRequest(Set packages, Limiter stored, ErrorPolicy users, ModelType24 launcherApps, ShortcutDiff diff, boolean forceUpdate) {
        this.packages = packages;
        this.policyRef = stored;
        this.limiter = users;
        this.modelSource = launcherApps;
        this.diff = diff;
        this.forceUpdate = forceUpdate;
    }
}
