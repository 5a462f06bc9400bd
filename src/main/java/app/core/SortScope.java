/*
 * Wraps a CoroutineContext so it can serve as a scope. getCoroutineContext returns the exact
 * object passed to the constructor, and toString prints it in CoroutineScope(coroutineContext=...)
 * form.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope over a fixed coroutine context; jobs launched in it run in that context, and
 * cancelling the context's job cancels them.
 */
public final class SortScope implements Context2 {
    public final CoroutineContext coroutineContext;

    public SortScope(CoroutineContext context) {
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
