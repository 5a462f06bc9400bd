/*
 * Answers questions about the device's user profiles through UserManager and LauncherApps: it maps
 * users to serial numbers and back, lists profiles and assigns each one a kind. The primary user
 * is the process's own user, captured at construction. Private space is found by scanning every
 * profile with getProfileType. So hasPrivateSpace and isPrivateSpaceLocked rebuild the profile
 * list and query the platform on every call, and nothing is cached.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/**
 * The device's user profiles as the launcher sees them: the primary user, serial numbers and
 * the kind of each profile (primary, work or private space).
 */
public final class ErrorPolicy implements AppsProvider {
    public final UserManager userManager;
    public final LauncherApps launcherApps;
    public final UserHandle primaryUser;
    public final IconCache3 profileCheck;

    public ErrorPolicy(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // The user this process runs as; getProfileType compares against it with equals, so every
        // other profile is never PRIMARY.
        this.primaryUser = Process.myUserHandle();
        // Made once here; getProfileCheck and getIconCache both hand out this same instance.
        this.profileCheck = new IconCache3(context);
    }

    @Override
    public final IconCache3 getProfileCheck() {
        return profileCheck;
    }

    public final IconCache3 getIconCache() {
        return profileCheck;
    }

    /** The serial number of a user, stable across reboots. */
    public final long serialOf(UserHandle user) {
        return this.userManager.getSerialNumberForUser(user);
    }

    /** The key of a user in stored rows: its serial number. */
    public final long toUserKey(UserHandle user) {
        return serialOf(user);
    }

    @Override
    public final long getSerialNumber(UserHandle user) {
        return serialOf(user);
    }

    public final UserHandle userHandleFor(long serial) {
        return resolveUser(serial);
    }

    public final UserHandle toUserHandle(long serial) {
        return resolveUser(serial);
    }

    /** The user with the given serial number, or null when there is none. */
    public final UserHandle resolveUser(long serial) {
        return this.userManager.getUserForSerialNumber(serial);
    }

    /** The profiles the launcher may show, the primary user included. */
    public final ArrayList allUsers() {
        // Copies the platform list into a new ArrayList, so callers can change the result without
        // touching the list UserManager returned.
        return new ArrayList(this.userManager.getUserProfiles());
    }

    public final ArrayList getUsers() {
        return allUsers();
    }

    /**
     * The kind of a profile; a profile other than the primary user that the platform does not
     * report as private space counts as a work profile.
     */
    public final UserProfileType getProfileType(UserHandle user) {
        if (this.primaryUser.equals(user)) {
            return UserProfileType.PRIMARY;
        }
        // LauncherUserInfo exists only from SDK 35; below it no profile can be PRIVATE_SPACE, so
        // there hasPrivateSpace is always false.
        if (Build.VERSION.SDK_INT >= 35) {
            LauncherUserInfo info = this.launcherApps.getLauncherUserInfo(user);
            // A null info or any other user type falls through to WORK.
            if (info != null && UserManager.USER_TYPE_PROFILE_PRIVATE.equals(info.getUserType())) {
                return UserProfileType.PRIVATE_SPACE;
            }
        }
        return UserProfileType.WORK;
    }

    @Override
    public final boolean hasPrivateSpace() {
        return privateSpaceUser() != null;
    }

    @Override
    public final boolean isPrivateSpaceLocked() {
        UserHandle user = privateSpaceUser();
        // Quiet mode on means the private space is locked; with no private space the answer is
        // false.
        return user != null && this.userManager.isQuietModeEnabled(user);
    }

    private UserHandle privateSpaceUser() {
        for (Object user : allUsers()) {
            if (getProfileType((UserHandle) user) == UserProfileType.PRIVATE_SPACE) {
                return (UserHandle) user;
            }
        }
        return null;
    }
}
