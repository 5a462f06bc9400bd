/*
 * Suspend block run when a batch is due. It reads the owner's active notifications, then restamps
 * the check time, then updates the batch.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Batch time reached: posts the arrival summary for the held notifications and restarts the interval. */
public final class FlushBatchBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final NotificationBatcher owner;

    public FlushBatchBlock(NotificationBatcher owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // The snapshot is read before the check time is restamped. The batch is then updated from
        // the snapshot's batched part, with false.
        NotificationSnapshot snapshot = owner.loadActiveNotifications();
        owner.updateLastCheckTime();
        owner.updateBatch(snapshot.batched, false);
        return kotlin.Unit.INSTANCE;
    }
}
