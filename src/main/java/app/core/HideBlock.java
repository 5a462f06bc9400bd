/*
 * Coroutine block that calls hideDismissed on its owner and returns Unit at once, never
 * suspending. The scope and continuation it receives, and the constructor's completion, are
 * ignored.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A row was dismissed: the open batch screen drops it. */
public final class HideBlock implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final ItemsHost owner;

    public HideBlock(ItemsHost owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        owner.hideDismissed();
        return kotlin.Unit.INSTANCE;
    }
}
