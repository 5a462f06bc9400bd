/*
 * Compares the stored app entries with the activities currently installed and sorts each entry
 * into result sets. A background cache load starts first and runs while the stored rows and
 * installed activities are read. Installed entries start as upsert candidates and are dropped when
 * their stored data is current. Stored rows with no matching activity are sorted by flag bits and
 * install date. The result holds the four sets and a flag that turns false when a flag-2 row is
 * skipped.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import app.core.AppsCheckContext as LauncherContext
import app.core.ComponentUserKey as ItemRecord2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AppsChangedChecker(private val context: LauncherContext) {

    /**
     * Three days in milliseconds: 3*24*60*60*1000 = 259,200,000, which still fits in an Int before
     * toLong.
     */
    private val TIME_THRESHOLD = (3 * 24 * 60 * 60 * 1000).toLong()

    suspend operator fun invoke(): AppsChangedResult = coroutineScope {
        val packageManager = context.appContext.packageManager
        // The result is awaited only when a stored flag-2 row has no activity, and it is cancelled
        // at the end.
        val appCache = async { CacheLoaderCallback(context).invoke() }

        // If the preference is missing, 0 is passed to needsUpdate as the last update time.
        val lastUpdatedDbTime: Long = context.preferences.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val appsDB = context.metaDao.getAllItems()
        val activities = (context.appsProvider as LauncherAppService).getAllActivities()
        val activityInfos = HashMap<ItemRecord2, LauncherActivityInfo>(activities.size)
        val users = context.users
        val dbCache = users.getIconCache()
        val updatedCacheKeys = HashSet<ItemRecord2>()
        val updatedRemovedKeys = HashSet<ItemRecord2>()
        val updatedHiddenKeys = HashSet<ItemRecord2>()
        val deletedCacheKeys = HashSet<ItemRecord2>()
        val now = System.currentTimeMillis()
        val cutoffTime = now - TIME_THRESHOLD
        // entries flagged for removal are only dropped after 14 days
        val removeCutoffTime = now - 1209600000L
        var hasChanged = true

        // Each installed activity starts in the upsert set, so an activity with no stored row
        // stays there. The key includes the user, so the same component under two profiles stays
        // distinct.
        activities.forEach { activity -> val item = ItemRecord2(activity.componentName, users.toUserKey(activity.user))
            updatedCacheKeys.add(item)

            activityInfos[item] = activity
        }

        for (app in appsDB) {
            val item = ItemRecord2(ComponentName(app.packageName, app.className), app.user)
            val activity = activityInfos[item]
            if (activity != null) {
                // still installed: only upsert it when the stored entry is out of date
                val packageInfo = PackageUtils.getPackageInfoOrNull(packageManager, app.packageName)
                // If the package info can't be read, the key stays in the upsert set.
                if (packageInfo != null) {
                    if (!LauncherContext.needsUpdate(activity, app, packageInfo, activity.user, dbCache, lastUpdatedDbTime, false)) {
                        updatedCacheKeys.remove(item)
                    }
                }
                continue
            }

            // entries with flag 2 wait for the background check before they are classified
            if ((app.flags and 2) == 2 && !appCache.await()) {
                // The row goes into no set.
                hasChanged = false
                continue
            }

            val flags = app.flags
            // Bit 0x100 wins over 0x200, and a row with neither bit is always hidden. For example,
            // with 0x100 set, an install from four days ago is deleted, but one from two days ago
            // lands in no set.
            if ((flags and 0x100) == 256) {
                if (cutoffTime > app.installDate) {
                    deletedCacheKeys.add(item)
                }
            } else if ((flags and 0x200) == 512) {
                if (removeCutoffTime > app.installDate) {
                    updatedRemovedKeys.add(item)
                }
            } else {
                updatedHiddenKeys.add(item)
            }
        }

        appCache.cancel()
        DebugLog.log("CheckAppsChangedTask: upsert=$updatedCacheKeys disable=$updatedHiddenKeys hide=$deletedCacheKeys remove=$updatedRemovedKeys")
        AppsChangedResult(updatedCacheKeys, updatedRemovedKeys, updatedHiddenKeys, deletedCacheKeys, hasChanged)
    }
}
