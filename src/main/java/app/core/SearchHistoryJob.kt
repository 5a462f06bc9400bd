/*
 * Coroutine body that, on Android 15 and later, asks the system to put every private-space profile
 * into quiet mode.
 */
package app.core

import android.content.pm.LauncherApps
import android.os.Build
import android.os.UserManager
import kotlin.coroutines.Continuation

/** Locks the private space from search: its profile goes into quiet mode. */
class SearchHistoryJob(private val provider: LockedSearchProvider, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // LauncherApps.getLauncherUserInfo and the private profile user type exist only from API
        // 35, so older systems return at once.
        if (Build.VERSION.SDK_INT < 35) return Unit
        // A missing system service also ends the job without error.
        val users = provider.context.getSystemService(UserManager::class.java) ?: return Unit
        val apps = provider.context.getSystemService(LauncherApps::class.java) ?: return Unit
        for (user in users.userProfiles) {
            if (apps.getLauncherUserInfo(user)?.userType == UserManager.USER_TYPE_PROFILE_PRIVATE) {
                users.requestQuietModeEnabled(true, user)
            }
        }
        return Unit
    }
}
