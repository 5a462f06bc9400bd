/*
 * Holds one package's list of notification states.
 */
package app.core;

import java.util.ArrayList;

/**
 * The notifications one package currently shows, in the order they were posted.
 */
public final class PackageNotifications {
    /**
     * The field is not final, so callers can swap in a whole new list.
     */
    public ArrayList<SuspendOwnerState> notifications;

    public PackageNotifications(ArrayList<SuspendOwnerState> notifications) {
        this.notifications = notifications;
    }
}
