/*
 * Immutable holder for one notification card button. All four parts are set once at construction
 * and none is checked, so the caller decides which may be null.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * An action button of a notification card: the platform action (null for actions the launcher
 * adds itself), its title, an optional loaded icon and the intent sent on tap.
 */
public final class NotificationActionItem {
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent intent;

    public NotificationActionItem(Notification.Action action, CharSequence title, Drawable icon, PendingIntent intent) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }
}
