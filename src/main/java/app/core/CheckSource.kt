/*
 * Asks the package manager which package installed this app and compares that name with one fixed
 * store package name.
 */
package app.core

import android.content.Context

/** Whether the app was installed by the Play Store. */
object CheckSource {
    @JvmStatic
    fun hasSource(context: Context): Boolean =
        context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName == "com.android.vending"
}
