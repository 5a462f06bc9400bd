/*
 * Coroutine body that reloads its owner's screen once per run.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A notification joined the batch: the open batch screen reloads. */
public final class HostUpdateBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ItemsHost owner;

    public HostUpdateBlock(ItemsHost owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        // Reloads synchronously and never suspends; the completion passed to the constructor is
        // not kept.
        owner.reload();
        return kotlin.Unit.INSTANCE;
    }
}
