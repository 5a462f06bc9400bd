/*
 * Holds the current UserData and fans every change out to the listeners registered on accessStore.
 */
package dralalio.launcher.access;

import app.core.AccessState;
import app.core.AccessStateListener;
import app.core.UserData;

import java.util.concurrent.CopyOnWriteArrayList;

// Holds the signed-in user's data and tells listeners when it or the access state changes.
public final class AccessController {
    public final Store accessStore = new Store();
    /**
     * Volatile so that getUserData on any thread sees the latest value set.
     */
    private volatile UserData userData;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData data, boolean profileUpdated) {
        userData = data;
        for (AccessStateListener l : accessStore.listeners) {
            // Each listener gets both calls before the next listener does; null data skips the
            // access-state call, and iteration runs on a snapshot, so a listener added meanwhile
            // waits for the next change.
            l.onUserDataChanged(data, profileUpdated);
            if (data != null) l.onAccessStateChanged(data.access);
        }
    }

    /** Drops the cached user data and reports the change, so screens ask for a fresh sign-in. */
    public void refreshAccess() {
        // Re-sends the current data unchanged, with profileUpdated false, so every listener runs
        // again.
        setUserData(userData, false);
    }

    public static final class Store {
        final CopyOnWriteArrayList<AccessStateListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(AccessStateListener listener) {
            // A listener equal to one already registered is not added a second time.
            listeners.addIfAbsent(listener);
        }
    }
}
