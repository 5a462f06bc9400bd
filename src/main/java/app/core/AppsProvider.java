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
}
