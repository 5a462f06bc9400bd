/*
 * Builds an icon item straight from an activity query and launches it through the platform's
 * LauncherApps service.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.view.View;

/**
 * A launcher activity shown as an item without a stored row: it has no custom icon (icon packs
 * are not asked for one) and starts its activity as the main activity of its user.
 */
public abstract class EmptyRequest extends AbstractIconItem {
    public EmptyRequest(ActivityQuery query, String label, int id, RetryPolicy retryPolicy) {
        // The profile key is the query's package plus its user handle, and the id is packed with 0
        // as its second part. SectionKey.NONE gives the row no trailing marker.
        super(new ProfileQuery(query.component.getPackageName(), query.userHandle), new PackedId(id, 0),
                label, () -> query.component.getPackageName(), SectionKey.NONE, null, retryPolicy);
        this.query = query;
    }

    @Override
    public void startItem(LaunchTarget target, View view, ActionView actionView, Bundle bundle) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // Passing the user handle starts the activity in its own profile, for example a work
        // profile. Null source bounds give the launch no origin rectangle.
        launcherApps.startMainActivity(query.component, query.userHandle, null, bundle);
    }
}
