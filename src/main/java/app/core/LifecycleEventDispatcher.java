/*
 * Relays lifecycle start and stop events to a list of observer entries, and lets a coroutine
 * suspend with a callback entry placed in that list. onStateChanged walks the list in reverse on
 * ON_START and remembers the source's hash code. On ON_STOP it walks the list only when the
 * stopping source has that same hash, so stops from another owner are ignored. awaitEvent adds an
 * ObserverCallback wrapping a cancellable continuation and attaches a cancellation action built
 * from this dispatcher and that callback.
 */
package app.core;

import java.util.ArrayList;

public final class LifecycleEventDispatcher implements androidx.lifecycle.GenericLifecycleObserver {
    /**
     * Hash code of the owner that last sent ON_START; zero until the first start arrives.
     */
    public int lastHash;
    public final ObserverList observers = new ObserverList();

    public final Object awaitEvent(Continuation continuation) {
        kotlinx.coroutines.CancellableContinuationImpl resultCallback2 = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        resultCallback2.initCancellability();
        ObserverCallback obs = new ObserverCallback(this, resultCallback2);
        this.observers.add(obs);
        resultCallback2.invokeOnCancellation(new CancelAction(this, 7, obs));
        // getResult returns COROUTINE_SUSPENDED while the continuation has not completed, and that
        // marker is passed up so the caller suspends; otherwise Unit is returned.
        Object result = resultCallback2.getResult();
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            return result;
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        // In Lifecycle.Event, ordinal 1 is ON_START and ordinal 4 is ON_STOP; every other event
        // falls through the switch untouched.
        int ordinal = event.ordinal();
        ObserverList observerList = this.observers;
        // observers are notified from the most recently added to the first
        switch (ordinal) {
            case 1:
                this.lastHash = source.hashCode();
                ArrayList items = observerList.items;
                if (!items.isEmpty()) {
                    int size = items.size() - 1;
                    if (size >= 0) {
                        // The index counts down to 0 inclusive; for example, three entries are
                        // visited at indices 2, 1, then 0.
                        while (true) {
                            int i = size - 1;
                            ((ObserverEntry) items.get(size)).handleStart();
                            if (i < 0) {
                                break;
                            } else {
                                size = i;
                            }
                        }
                    }
                }
                break;
            case 4:
                if (source.hashCode() == this.lastHash) {
                    ArrayList stopItems = observerList.items;
                    if (!stopItems.isEmpty()) {
                        int size = stopItems.size() - 1;
                        if (size >= 0) {
                            while (true) {
                                int i = size - 1;
                                ((ObserverEntry) stopItems.get(size)).handleStop();
                                if (i < 0) {
                                    break;
                                } else {
                                    size = i;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
