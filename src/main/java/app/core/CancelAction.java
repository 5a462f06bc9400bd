/*
 * Function called with a cancellation cause; what it does depends on kind.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Cancellation hook; kind 7 removes an observer from a {@link LifecycleEventDispatcher} once its
 * waiting coroutine is cancelled.
 */
public final class CancelAction implements Function1 {
    public final Object owner;
    public final int kind;
    public final Object item;

    public CancelAction(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object cause) {
        // Kind 7 treats owner as a LifecycleEventDispatcher and item as one of its ObserverEntry
        // objects. Any other kind ignores both and just returns Unit, and cause is never read.
        if (this.kind == 7) {
            ((LifecycleEventDispatcher) this.owner).observers.remove((ObserverEntry) this.item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
