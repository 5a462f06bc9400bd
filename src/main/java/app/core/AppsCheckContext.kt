/*
 * Bundles the inputs of the apps-changed check so they travel as one value, and offers a static
 * test of whether a stored row must be refreshed.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.UserHandle

// What the apps-changed check reads: app context, preferences, the App table, launcher apps and profiles.
class AppsCheckContext(
    val appContext: Context,
    val preferences: SharedPreferences,
    val metaDao: AppDao,
    val appsProvider: LauncherAppsWrapper,
    val users: ErrorPolicy,
) {
    /**
     * needsUpdate is true on force, on any difference between the package's lastUpdateTime and the
     * row's lastUpdate, or when addedTime is earlier than lastUpdatedDbTime. For example,
     * addedTime 100 and lastUpdatedDbTime 200 give true even when the update times match.
     */
    companion object {
        /** A stored app row is out of date when its package changed since, or it predates the last DB update. */
        fun needsUpdate(activity: LauncherActivityInfo, app: AppEntry, packageInfo: PackageInfo, user: UserHandle,
                        iconCache: IconCache3, lastUpdatedDbTime: Long, force: Boolean): Boolean =
            force || packageInfo.lastUpdateTime != app.lastUpdate || app.addedTime < lastUpdatedDbTime
    }
}
