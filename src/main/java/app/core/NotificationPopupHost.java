/*
 * Callback a popup calls from show, passing itself and its anchor view.
 */
package app.core;

import android.view.View;

/** A popup host that can show the notifications popup of an icon. */
public interface NotificationPopupHost {
    void showNotificationPopup(NotificationPopup popup, View anchor);
}
