/*
 * Pairs a stored AppEntry with a LauncherActivityInfo; shortcut can be reassigned after
 * construction, while activity cannot.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;

/**
 * One activity class of a package while it is reconciled: its stored record and its installed
 * launcher activity, either of which may be missing.
 */
public final class ActivityEntry {
    public AppEntry shortcut;
    public final LauncherActivityInfo activity;

    public ActivityEntry(AppEntry shortcut, LauncherActivityInfo activity) {
        this.shortcut = shortcut;
        this.activity = activity;
    }
}
