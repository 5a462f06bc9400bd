package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

// Whether a stored app row may be rebuilt from its installed activity: not while its profile is locked or paused.
public final class UpdateHelperCompanion {
    public static boolean canUpdate(LauncherActivityInfo activity, AppEntry old, PackageInfo info, UserHandle user, IconCache3 profiles,
            long since, boolean checkProfile) {
        return !checkProfile || !profiles.shouldSkip(user);
    }
}
