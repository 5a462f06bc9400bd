/*
 * Reads SDK_INT once, when the object is first used, and exposes the feature checks as static
 * fields for Java callers.
 */
package app.core

import android.os.Build

/** Platform features by API level. */
object DeviceApi {
    @JvmField val hasMediaUri = Build.VERSION.SDK_INT >= 23
    @JvmField val hasRestrictBackground = Build.VERSION.SDK_INT >= 24
}
