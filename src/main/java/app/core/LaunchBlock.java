/*
 * Runs as a coroutine block that ties the SharedInstance's coroutine context to its lifecycle: an
 * observer cancels the context once the lifecycle reaches DESTROYED, and an already destroyed
 * lifecycle cancels it at once.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import kotlinx.coroutines.JobKt;

/** Registers a shared scope with its lifecycle, cancelling it when the lifecycle is destroyed. */
public final class LaunchBlock extends SuspendLambda implements SuspendFunction2 {
    public final SharedInstance instance;

    public LaunchBlock(SharedInstance instance, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.instance = instance;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new LaunchBlock(this.instance, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any lifecycle work.
        ResultChecker.throwOnFailure(result);
        Lifecycle lifecycle = this.instance.state.lifecycle;
        // DESTROYED is the lowest state, so only an already destroyed lifecycle fails this test.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
                    // Only DESTROYED compares at most zero here; the observer removes itself first
                    // so the cancel runs once.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
                        lifecycle.removeObserver(this);
                        JobKt.cancel(instance.getCoroutineContext(), null);
                    }
                }
            });
        } else {
            JobKt.cancel(this.instance.getCoroutineContext(), null);
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh block for the given continuation and runs it straight through
        // with a Unit result.
        return ((LaunchBlock) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
