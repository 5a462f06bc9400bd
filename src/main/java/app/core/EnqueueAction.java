/*
 * Wraps a queued list refresh as a Runnable, so it can be handed on and started later.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A refresh of the app list queued behind pending ones: whether it is forced, the loader that
 * reloads the list (a suspending block) and the scope it is started in.
 */
public final class EnqueueAction implements Runnable {
    public final boolean force;
    public final Object loader;
    public final CoroutineScope scope;

    public EnqueueAction(boolean force, Object loader, CoroutineScope scope) {
        this.force = force;
        this.loader = loader;
        this.scope = scope;
    }

    /** Starts the loader in the scope. */
    @Override
    public void run() {
        // loader is cast to a two-argument function here, so anything else makes run throw
        // ClassCastException; each run launches a new coroutine in the stored scope.
        CoroutineLauncher2.launch(this.scope, (Function2) this.loader);
    }
}
