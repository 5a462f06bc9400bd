/*
 * Profile lookups where only the serial number, the private-space checks and the profile check are
 * abstract, and the rest are defaults built on them. isAvailable follows hasPrivateSpace, and
 * getLastUpdated returns the serial number. getProfile returns a constant captured once, when the
 * interface is initialized.
 */
package app.core;

import android.os.UserHandle;

/**
 * The device's user profiles as the app's services look them up; implemented by
 * {@link ErrorPolicy}.
 */
public interface AppsProvider {
    /** The serial number of a user, stable across reboots. */
    long getSerialNumber(UserHandle user);

    /** Whether one of the profiles is a private space. */
    boolean hasPrivateSpace();

    /** Whether the private space is locked (its profile in quiet mode); false without one. */
    boolean isPrivateSpaceLocked();

    IconCache3 getProfileCheck();

    /** Whether there is a private space the search can offer to lock. */
    default boolean isAvailable() {
        return hasPrivateSpace();
    }

    /** The user id of a profile (UserHandle hashes to its id). */
    default int getUserId(UserHandle user) {
        return user.hashCode();
    }

    /** The user this process runs as: the main profile. */
    UserHandle profileUser = android.os.Process.myUserHandle();

    /** The main profile, which apps are looked up in. */
    default UserHandle getProfile() {
        // profileUser is an interface constant, so every implementation returns the same handle.
        return profileUser;
    }

    /** The user's serial number, which keys its stored pinned shortcuts. */
    default long getLastUpdated(UserHandle user) {
        return getSerialNumber(user);
    }
}
