/*
 * Static setup for the fixed usage-breaker channel; each helper changes one setting. The changes
 * only count before the channel is registered, since the system keeps a registered channel's
 * importance, sound and vibration.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Setup of the usage breaker's notification channel "usage-breaker". */
public final class NotificationChannelHelper {
    public static NotificationChannel create(String name) {
        return new NotificationChannel("usage-breaker", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setDefaultSound(NotificationChannel channel, String description) {
        // Only the description is set here.
        channel.setDescription(description);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setSound(NotificationChannel channel) {
        // A null sound with null attributes makes the channel silent.
        channel.setSound(null, null);
    }
}
