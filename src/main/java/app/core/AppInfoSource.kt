/*
 * Produces a four-line plain-text report read from the package manager and Build: package name,
 * installed version name and code, platform SDK level, and device maker and model.
 */
package app.core

import android.content.Context
import android.os.Build

/** Describes the installed app and the device, for diagnostics. */
class AppInfoSource(val context: Context) {
    fun describe(): String {
        // Flags 0 requests no extra sections; only versionName and longVersionCode are read from
        // the result.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return buildString {
            append("package: ").append(context.packageName).append('\n')
            append("version: ").append(info.versionName).append(" (").append(info.longVersionCode).append(")\n")
            append("sdk: ").append(Build.VERSION.SDK_INT).append('\n')
            append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
        }
    }
}
