/*
 * Releases every batched notification in one pass: it reads the owner's active notifications and
 * hands the key of each batched row, with the owner's listener, to snoozeNotificationOneMs.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Batching turned off: lets every held notification reappear at once. */
public final class ReleaseBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final NotificationBatcher owner;

    public ReleaseBlock(NotificationBatcher owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        NotificationSnapshot snapshot = owner.loadActiveNotifications();
        // Each row is cast to SuspendOwnerState, so any other type throws ClassCastException; the
        // loop runs to the end without suspending.
        for (Object row : snapshot.batched) {
            NotificationTimeUtils.snoozeNotificationOneMs(owner.listener, ((SuspendOwnerState) row).statusBarNotification.getKey());
        }
        return kotlin.Unit.INSTANCE;
    }
}
