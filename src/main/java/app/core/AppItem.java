/*
 * Wraps a LauncherActivityInfo as a LauncherItem, using its label as the item label and its
 * component and user as the query.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;

// A launchable app activity as a launcher item.
public class AppItem extends LauncherItem {
    public final LauncherActivityInfo app;
    public final ActivityQuery appKey;

    public AppItem(LauncherActivityInfo app) {
        super(app.getLabel().toString(), new ActivityQuery(app.getComponentName(), app.getUser()));
        this.app = app;
        // appKey is the same ActivityQuery object passed to the superclass, so both fields name
        // one instance.
        this.appKey = this.query;
    }
}
