/*
 * Wraps one package lookup so Java callers can reach it as a static method.
 */
package app.core

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

// Package look-ups that answer null for packages not installed.
object PackageUtils {
    @JvmStatic
    fun getPackageInfoOrNull(packageManager: PackageManager, packageName: String): PackageInfo? =
        FloatRounding.getPackageInfo(packageManager, packageName)
}
