/*
 * Hands coroutine runnables to the TaskExecutor in the public executor field, which this class
 * never assigns. Ordinary and yield dispatch both call TaskExecutor.schedule and differ only in
 * the integer flag they pass.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher
extends DispatcherBase
{

    public TaskExecutor executor;

    @Override
    public final Executor getExecutor()
    {
        return this.executor;
    }

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext completion, Runnable runnable)
    {
        TaskExecutor.schedule(this.executor, runnable, 6);
    }

    @Override
    public final void dispatchYield(kotlin.coroutines.CoroutineContext completion, Runnable runnable)
    {
        TaskExecutor.schedule(this.executor, runnable, 2);
    }
}
