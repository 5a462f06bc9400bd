/*
 * Coroutine scope whose completion goes through an atomic decision field. The result is either
 * left for the caller or dispatched to the waiting continuation, and a further resumption is
 * rejected.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecisionCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine {
    /**
     * Every read and change of the decision goes through this updater, so the changes stay atomic
     * without an AtomicInteger per instance.
     */
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(DecisionCoroutine.class, "_decision$volatile");
    private volatile int _decision$volatile;

    public DecisionCoroutine(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation completion) {
        super(context, completion);
    }

    @Override
    public final void afterResume(Object obj) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        // The loop retries because compareAndSet fails if another thread changes the decision
        // between the read and the swap. From 0 it moves to 2 and returns without resuming; from 1
        // it dispatches the result to the intercepted uCont; any other value throws.
        do {
            atomicIntegerFieldUpdater = DECISION_UPDATER;
            i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(uCont), kotlinx.coroutines.CompletionStateKt.recoverResult(obj, uCont));
                    return;
                }
                throw new IllegalStateException("Already resumed");
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, 0, 2));
    }

    @Override
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }
}
