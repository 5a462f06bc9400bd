/*
 * Lets subclasses supply the executor and the dispatch step. Yielding blocks reuse the ordinary
 * dispatch unless a subclass overrides it.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Base of the dispatchers that run coroutine blocks on an executor.
 */
public abstract class DispatcherBase {

    public abstract Executor getExecutor();

    public abstract void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block);

    /**
     * Dispatches a block that yields; by default the same as an ordinary dispatch.
     */
    public void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }
}
