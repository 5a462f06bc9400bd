/*
 * Implements a future's atomic field operations with AtomicReferenceFieldUpdater instances
 * supplied by the caller. Compare-and-swap calls for value, waiters and listeners go through
 * ParcelWriter.compareAndSwap with one stored updater each, while a waiter node's thread and next
 * link are set with lazySet. Each updater must target the field and class that its operation
 * expects.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceAtomicHelper extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater casNextUpdater;
    public final AtomicReferenceFieldUpdater casStateUpdater;
    public final AtomicReferenceFieldUpdater casThreadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * The parameter order differs from the field declaration order, so callers must pass updaters
     * in exactly this sequence.
     */
    public ReferenceAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater casNextUpdater, AtomicReferenceFieldUpdater casThreadUpdater, AtomicReferenceFieldUpdater casStateUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.casNextUpdater = casNextUpdater;
        this.casThreadUpdater = casThreadUpdater;
        this.casStateUpdater = casStateUpdater;
    }

    @Override // app.core.FutureAtomicHelper
    public final boolean casValue(AtomicHolder future, Object expect, Object update) {
        return ParcelWriter.compareAndSwap(this.casStateUpdater, future, expect, update);
    }

    @Override // app.core.FutureAtomicHelper
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store cheaper than a volatile write; other threads may not see it
        // until a later volatile write or CAS.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override // app.core.FutureAtomicHelper
    public final boolean casWaiters(AtomicHolder future, WaiterNode expect, WaiterNode update) {
        return ParcelWriter.compareAndSwap(this.casNextUpdater, future, expect, update);
    }

    @Override // app.core.FutureAtomicHelper
    public final void putThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override // app.core.FutureAtomicHelper
    public final boolean casListeners(AtomicHolder future, NodeRef expect, NodeRef update) {
        // Listener swaps use the updater passed fourth to the constructor.
        return ParcelWriter.compareAndSwap(this.casThreadUpdater, future, expect, update);
    }
}
