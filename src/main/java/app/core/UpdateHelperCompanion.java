/*
 * Static entry point that passes every argument unchanged, in the same order, to
 * AppsCheckContext.Companion.needsUpdate and returns its answer, so the rule itself lives there.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

// Whether a stored app row is rebuilt from its installed activity: the apps-changed check's rule, which force makes always true.
public final class UpdateHelperCompanion {
    public static boolean canUpdate(LauncherActivityInfo activity, AppEntry old, PackageInfo info, UserHandle user, IconCache3 profiles,
            long since, boolean force) {
        return AppsCheckContext.Companion.needsUpdate(activity, old, info, user, profiles, since, force);
    }
}
