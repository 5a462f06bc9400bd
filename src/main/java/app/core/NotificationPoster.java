/*
 * Wraps NotificationManagerCompat to create channels and post notifications keyed by
 * NotificationType.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the launcher's own notifications; each {@link NotificationType} uses its ordinal as the
 * notification id, so a new post of a kind replaces the previous one.
 */
public final class NotificationPoster {
    public final Context context;
    public final kotlin.Lazy managerLazy;

    public NotificationPoster(Context context) {
        this.context = context;
        // The manager is created on first use, not in the constructor.
        this.managerLazy = kotlin.LazyKt.lazy(() -> NotificationManagerCompat.from(context));
    }

    public final void createChannel(NotificationChannel channel) {
        ((NotificationManagerCompat) managerLazy.getValue()).createNotificationChannel(channel);
    }

    /**
     * Reordering NotificationType changes the ids, so a post would no longer replace the
     * notification its kind showed before.
     */
    public final void post(NotificationType type, Notification notification) {
        ((NotificationManagerCompat) managerLazy.getValue()).notify(type.ordinal(), notification);
    }
}
