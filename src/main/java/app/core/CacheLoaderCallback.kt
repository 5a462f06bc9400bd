/*
 * Asks the user manager about every profile the context lists. With no profiles listed the answer
 * is true, since all holds on an empty list.
 */
package app.core

import android.os.UserHandle

// Whether every user profile is unlocked, so apps missing from the launcher list are really gone.
class CacheLoaderCallback(private val context: AppsCheckContext) {
    suspend operator fun invoke(): Boolean =
        context.users.getUsers().all { context.users.userManager.isUserUnlocked(it as UserHandle) }
}
