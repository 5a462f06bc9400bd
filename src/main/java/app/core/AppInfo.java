/*
 * Immutable value pairing a launchable activity's component with its display label and the user
 * profile it belongs to; AppLookup builds one per activity it finds.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/** A launchable app activity with its label and user. */
public final class AppInfo {
    public final ComponentName component;
    public final String label;
    public final UserHandle user;

    public AppInfo(ComponentName component, String label, UserHandle user) {
        this.component = component;
        this.label = label;
        this.user = user;
    }
}
