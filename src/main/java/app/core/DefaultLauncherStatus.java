/*
 * Resolves the home intent to see whether this package is the default launcher, then compares the
 * answer with the flag the previous check saved. On a change, or when forced, every listener hears
 * of it and the new flag is saved; the time is written only on a false-to-true change. The two
 * update checks read the remote config and answer false when a value is missing.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether this app is the default home app, and whether this version is out of date by the
 * remote config. The default state found by the last check is kept in the preferences with the
 * time the app last became the default; listeners hear of every check that finds a change.
 */
public final class DefaultLauncherStatus {
    private static final String KEY_DEFAULT = "is_default_launcher";
    private static final String KEY_DEFAULT_TIME = "last_set_as_default_time";

    /**
     * Copy-on-write, so listeners can be added or removed while a check iterates, without a
     * concurrent modification error.
     */
    public final CopyOnWriteArrayList<DefaultLauncherCallbacks> listeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private final SharedPreferences preferences;
    private final AppStore remoteConfig;

    public DefaultLauncherStatus(Context context, SharedPreferences preferences, AppStore remoteConfig) {
        this.context = context;
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
    }

    /** When the app last became the default launcher, in epoch milliseconds; 0 if it never did. */
    public long lastSetAsDefaultTime() {
        return preferences.getLong(KEY_DEFAULT_TIME, 0L);
    }

    /**
     * Asks the system which app handles the home intent. On a change, or always when force is set,
     * the listeners are told before the time of becoming the default is recorded.
     */
    public boolean checkIsDefault(boolean force) {
        ResolveInfo home = context.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY);
        // When no default is chosen, the system resolves to its own chooser, whose package
        // differs, so the answer is false; null results also count as false.
        boolean isDefault = home != null && home.activityInfo != null
                && context.getPackageName().equals(home.activityInfo.packageName);
        // False before any check was saved, so a first check that finds this app the default
        // counts as a change.
        boolean wasDefault = preferences.getBoolean(KEY_DEFAULT, false);
        if (force || isDefault != wasDefault) {
            for (DefaultLauncherCallbacks listener : listeners) {
                listener.onDefaultChanged(isDefault, wasDefault);
            }
            SharedPreferences.Editor editor = preferences.edit().putBoolean(KEY_DEFAULT, isDefault);
            // For example, false then true records the current time, while true then true under
            // force keeps the earlier time.
            if (isDefault && !wasDefault) {
                editor.putLong(KEY_DEFAULT_TIME, System.currentTimeMillis());
            }
            editor.apply();
        }
        return isDefault;
    }

    /** Whether the installed version is below the remote config's minimum version code. */
    public boolean isOutdated() {
        Long minVersion = remoteConfig.getLong("min_version_code");
        if (minVersion == null) {
            return false;
        }
        try {
            // For example, versionCode 120 with a minimum of 125 is outdated, but 125 itself is
            // not, since the test is strictly less than.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode < minVersion;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the remote config flags a known problem with updating this version. */
    public boolean hasUpdateIssue() {
        return Boolean.TRUE.equals(remoteConfig.getBoolean("update_issue"));
    }
}
