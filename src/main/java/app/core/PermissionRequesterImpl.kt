/*
 * request answers from the activity's current grant. When the permission is not granted, it starts
 * the system prompt without waiting for the result, so a grant given in the prompt only shows on a
 * later call.
 */
package app.core

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Asks for runtime permissions through the launcher activity in front, which the activity launcher hands out. */
class PermissionRequesterImpl(val launcher: ActivityLauncher) : PermissionRequester {
    override suspend fun requestPermission(permission: String): Boolean = request(permission)

    /** True when the permission is held; otherwise the system prompt is shown and false returned. */
    suspend fun request(permission: String): Boolean {
        // launcher must be an ActivityLauncherImpl, or the cast throws; with no activity to use,
        // the answer is false.
        val activity = (launcher as ActivityLauncherImpl).awaitActivity().get() ?: return false
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        activity.requestPermissions(arrayOf(permission), 5405)
        return false
    }
}
