/*
 * Groups what a reply chip or field needs to send a free-form reply: the owning state, the card
 * item, and the platform action with its pending intent and remote input. All values are fixed at
 * construction, and choices is kept as the list passed in.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;

import java.util.List;

/**
 * The action of a notification that takes a free-form reply: the card item showing it, the
 * platform action, the intent the reply is sent with, the input it fills in and the suggested
 * replies offered as chips.
 */
public final class ReplyAction {
    public final SuspendOwnerState owner;
    public final NotificationActionItem item;
    public final Notification.Action action;
    public final PendingIntent intent;
    public final RemoteInput remoteInput;
    public final List choices;

    public ReplyAction(SuspendOwnerState owner, NotificationActionItem item, Notification.Action action,
            PendingIntent intent, RemoteInput remoteInput, List choices) {
        this.owner = owner;
        this.item = item;
        this.action = action;
        this.intent = intent;
        this.remoteInput = remoteInput;
        this.choices = choices;
    }
}
