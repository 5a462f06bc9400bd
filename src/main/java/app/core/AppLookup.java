/*
 * Lazily created singleton that lists launchable activities per package and user profile. On its
 * first call, getInstance pulls the Context from the Koin global container and keeps only its
 * application context. queryLabel then asks LauncherApps for each profile in turn and wraps every
 * activity as an AppInfo.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the launchable activities of a package through LauncherApps. */
public final class AppLookup {
    private static AppLookup instance;
    public final Context context;

    public AppLookup(Context context) {
        // Holding the application context keeps this long-lived instance from pinning an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AppLookup getInstance() {
        if (instance == null) {
            // Koin must be started with a Context binding before the first call; later calls
            // return the same instance.
            instance = new AppLookup((Context) org.koin.core.context.GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(Context.class), null, null));
        }
        return instance;
    }

    /** The apps of packageName with their labels; flags LookupFlags.USER_ONLY keeps to the current user. */
    public List<AppInfo> queryLabel(String packageName, int flags) {
        List<AppInfo> result = new ArrayList<>();
        // A null package gives an empty list without querying LauncherApps.
        if (packageName == null) return result;
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // Without the flag every profile from UserManager is searched, so a package installed in
        // two profiles yields one AppInfo per activity per profile.
        List<UserHandle> users = (flags & LookupFlags.USER_ONLY) != 0
                ? java.util.Collections.singletonList(Process.myUserHandle())
                : context.getSystemService(UserManager.class).getUserProfiles();
        for (UserHandle user : users) {
            for (LauncherActivityInfo info : launcherApps.getActivityList(packageName, user)) {
                result.add(new AppInfo(info.getComponentName(), String.valueOf(info.getLabel()), user));
            }
        }
        return result;
    }
}
