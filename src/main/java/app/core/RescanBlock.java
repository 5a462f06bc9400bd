/*
 * Coroutine body that reloads the active notifications in the batcher.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** After a settings change: reads the held notifications again. */
public final class RescanBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final NotificationBatcher owner;

    public RescanBlock(NotificationBatcher owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // This runs synchronously and then returns Unit, so the block never suspends.
        owner.loadActiveNotifications();
        return kotlin.Unit.INSTANCE;
    }
}
