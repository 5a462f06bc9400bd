/*
 * Holds one final UserHandle set at construction, so a repository never switches profiles.
 */
package app.core;

import android.os.UserHandle;

/**
 * The apps of one user profile; notification settings can only be opened for its user.
 */
public final class AppsRepository {
    public final UserHandle user;

    public AppsRepository(UserHandle user) {
        this.user = user;
    }
}
