/*
 * Value key for maps and sets: equality and hashing use only the package name and the user, both
 * compared null-safely, so equal keys always hash alike.
 */
package app.core;

import android.os.UserHandle;

import java.util.Objects;

/**
 * Key of an app in one user profile: its package name and the profile's user handle. Two keys
 * are equal when both parts are.
 */
public final class ProfileQuery {
    public final String packageName;
    public final UserHandle user;
    /** Same as user. */
    public final UserHandle handle;

    public ProfileQuery(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
        // handle comes from the same argument as user, so leaving it out of equals and hashCode
        // changes nothing.
        this.handle = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileQuery)) {
            return false;
        }
        ProfileQuery that = (ProfileQuery) other;
        return Objects.equals(packageName, that.packageName) && Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        // Renders as the package name, then '#', then the user handle's own text.
        return packageName + "#" + user;
    }
}
