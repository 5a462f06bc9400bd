/*
 * Reads the app's own package info and reports an update when its last-update time is later than
 * its first-install time.
 */
package app.core

import android.content.Context

/** Whether the app was updated from an earlier install rather than freshly installed. */
object CheckMigration {
    @JvmStatic
    fun hasMigrated(context: Context): Boolean {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // Equal times mean the app has not been updated since install.
        return info.lastUpdateTime > info.firstInstallTime
    }
}
