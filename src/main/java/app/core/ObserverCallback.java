/*
 * One-shot ObserverEntry that links dispatcher start events to a suspended coroutine.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Observer that resumes a caller waiting in {@link LifecycleEventDispatcher#awaitEvent} on the
 * next start event and then unregisters itself.
 */
public final class ObserverCallback implements ObserverEntry {
    public final LifecycleEventDispatcher dispatcher;
    public final CancellableContinuation continuation;

    public ObserverCallback(LifecycleEventDispatcher dispatcher, CancellableContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void handleStart() {
        // Removing itself before resuming means it fires at most once, even if more starts arrive.
        this.dispatcher.observers.remove(this);
        // isActive is false once the continuation is cancelled or already resumed, and then
        // nothing is resumed.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void handleStop() {
        // A waiter only cares about the next start; stops leave it waiting.
    }
}
