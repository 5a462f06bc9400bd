/*
 * Creates a fresh coroutine scope on each call and ties its cancellation to the owner's lifecycle
 * through a one-shot observer.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Coroutine scopes tied to a lifecycle: work launched in them is cancelled when the owner is destroyed. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /**
     * A new main-thread scope for the owner. It is cancelled on ON_DESTROY, or at once when the
     * owner is already destroyed.
     */
    public static CoroutineScope of(LifecycleOwner owner) {
        // SupervisorJob keeps one failed child from cancelling the scope and its siblings.
        // Main.immediate runs work at once when already on the main thread, rather than posting
        // it.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed lifecycle sends no further events, so the scope is cancelled here and
        // returned. Anything launched in it is cancelled at once.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            CoroutineScopeKt.cancel(scope, null);
            return scope;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before cancelling, so the lifecycle holds no
                    // reference to the scope afterwards.
                    source.getLifecycle().removeObserver(this);
                    CoroutineScopeKt.cancel(scope, null);
                }
            }
        });
        return scope;
    }
}
