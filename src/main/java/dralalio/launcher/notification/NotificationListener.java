package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener service; while the system keeps it connected it is reachable
 * through {@link #instance}.
 */
public class NotificationListener extends NotificationListenerService {
    /** The connected listener, or null while notification access is off or not yet bound. */
    public static volatile NotificationListener instance;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        if (instance == this) {
            instance = null;
        }
        super.onListenerDisconnected();
    }
}
