/*
 * Coroutine block that calls the batcher's loadActiveNotifications directly and returns Unit. It
 * never suspends, so the work finishes within the invoke call on the caller's thread.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Startup of batching: reads the held notifications so the batch is known. */
public final class InitBatchingBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final NotificationBatcher owner;

    public InitBatchingBlock(NotificationBatcher owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        owner.loadActiveNotifications();
        return kotlin.Unit.INSTANCE;
    }
}
