package app.core

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Asks for runtime permissions through the activity. */
class PermissionRequesterImpl(val activity: BaseLauncherActivity, val launcher: ActivityLauncher) : PermissionRequester {
    override suspend fun requestPermission(permission: String): Boolean = request(permission)

    /** True when the permission is held; otherwise the system prompt is shown and false returned. */
    suspend fun request(permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        activity.requestPermissions(arrayOf(permission), 5405)
        return false
    }
}
