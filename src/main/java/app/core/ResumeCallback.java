/*
 * Callback that unlocks the mutex on behalf of the owner that acquired it.
 */
package app.core;

/** Cancellation callback of a lock waiter: releases the mutex taken for owner. */
public final class ResumeCallback implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final Mutex mutex;
    public final int kind;
    public final Object owner;

    public ResumeCallback(Mutex mutex, int kind, Object owner) {
        this.mutex = mutex;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        // The cause is ignored, so every invocation releases the lock, whatever the Throwable.
        mutex.unlock(owner);
        return kotlin.Unit.INSTANCE;
    }
}
