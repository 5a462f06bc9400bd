/*
 * Classifies users for icon and shortcut loading through the UserManager looked up from the given
 * context. A user counts as managed whenever it differs from the calling process's own user, and
 * it is skipped when quiet mode is on or it is not yet unlocked.
 */
package app.core;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * Answers per-user profile questions for icon and shortcut loading: whether a user is a managed
 * (work) profile and whether its shortcuts must be skipped because it is locked or paused.
 */
public final class IconCache3 {
    public final UserManager userManager;

    public IconCache3(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public boolean isManagedProfile(UserHandle user) {
        return !Process.myUserHandle().equals(user);
    }

    public boolean shouldSkip(UserHandle user) {
        return userManager.isQuietModeEnabled(user) || !userManager.isUserUnlocked(user);
    }
}
