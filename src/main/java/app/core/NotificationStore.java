/*
 * Hands callers copies of the active notifications.
 */
package app.core;

import java.util.ArrayList;

/** The notifications currently shown, read from the listener's active rows. */
public final class NotificationStore {
    public final ActiveNotifications source;

    public NotificationStore(ActiveNotifications source) {
        this.source = source;
    }

    public ArrayList snapshot() {
        // A new ArrayList on each call, so callers can change or keep it without touching the
        // source; the elements themselves are shared.
        return new ArrayList(source.getActive());
    }
}
