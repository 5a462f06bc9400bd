/*
 * Holds one fixed coroutine context combining a SupervisorJob with Dispatchers.Default. Coroutines
 * launched here run on the shared background pool, and a child's failure leaves its siblings and
 * the scope running.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The process-wide coroutine scope: background dispatcher, and a failing child does not cancel
 * the others.
 */
public final class AppScope implements CoroutineScope {
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
