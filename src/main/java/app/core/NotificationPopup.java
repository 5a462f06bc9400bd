/*
 * Holds a list of notifications and hands itself to a host to be shown.
 */
package app.core;

import android.view.View;
import java.util.List;

/** The popup listing the current notifications of an app icon. */
public final class NotificationPopup {
    public final List notifications;

    public NotificationPopup(List notifications) {
        this.notifications = notifications;
    }

    public void show(NotificationPopupHost host, View anchor) {
        // Placement relative to the anchor is left to the host.
        host.showNotificationPopup(this, anchor);
    }
}
