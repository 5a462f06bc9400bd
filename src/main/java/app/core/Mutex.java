/*
 * Coroutine mutex that delegates locking to a kotlinx.coroutines Mutex and mirrors the current
 * holder's token in owner. Every path that gains the lock writes owner afterwards, and unlock
 * resets owner before releasing. holdsLock reads both the inner state and owner, so the two must
 * be kept in step.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A coroutine mutex: kotlinx.coroutines' own, plus the owner slot that the app's lock waiters
 * update directly through {@link #updater} when they take the lock over.
 */
public final class Mutex implements kotlinx.coroutines.sync.Mutex {

    /** The owner slot's value while the mutex is free. */
    private static final Object NO_OWNER = new Object();

    /** Updates {@link #owner} of any mutex atomically. */
    public static final AtomicReferenceFieldUpdater<Mutex, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(Mutex.class, Object.class, "owner");

    /** The current holder's owner token; null when locked without one, NO_OWNER when free. */
    public volatile Object owner;

    private final kotlinx.coroutines.sync.Mutex lock;

    public Mutex(boolean locked) {
        this.lock = MutexKt.Mutex(locked);
        // A mutex built locked counts as held with no token, so holdsLock(null) is true for it.
        this.owner = locked ? null : NO_OWNER;
    }

    @Override
    public boolean isLocked() {
        return lock.isLocked();
    }

    @Override
    public boolean tryLock(Object owner) {
        if (!lock.tryLock(owner)) {
            return false;
        }
        updater.set(this, owner);
        return true;
    }

    @Override
    public Object lock(final Object owner, final Continuation<? super Unit> continuation) {
        if (tryLock(owner)) {
            return Unit.INSTANCE;
        }
        // Waits for the lock; the owner is recorded when the lock is handed over, before the
        // caller resumes on its own dispatcher.
        Object result = lock.lock(owner, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A failure, such as cancellation while waiting, leaves owner unchanged and passes
                // the error on.
                if (!(result instanceof Result.Failure)) {
                    updater.set(Mutex.this, owner);
                }
                // intercepted routes the resume through the caller's dispatcher instead of running
                // it on the thread that handed the lock over.
                IntrinsicsKt.intercepted(continuation).resumeWith(result);
            }
        });
        // The inner lock can also succeed without suspending if it came free after tryLock. The
        // wrapper is then never resumed, so owner is set here instead.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            updater.set(this, owner);
        }
        return result;
    }

    @Override
    public SelectClause2<Object, kotlinx.coroutines.sync.Mutex> getOnLock() {
        return lock.getOnLock();
    }

    @Override
    public boolean holdsLock(Object owner) {
        return isLocked() && this.owner == owner;
    }

    @Override
    public void unlock(Object owner) {
        // Reset before the inner unlock: unlocking may hand the lock to a waiter that records its
        // own owner, and a reset afterwards could wipe that record.
        updater.set(this, NO_OWNER);
        lock.unlock(owner);
    }
}
