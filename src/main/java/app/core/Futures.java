/*
 * Helpers for waiting on futures, used from coroutine code and blocking code alike.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class Futures {
    public static final int NO_FLAGS = 0;

    static {
        ItemNode.tagWithPrefix("WorkerWrapper");
    }

    /**
     * A future that is already done is returned at once, or its cause is rethrown unwrapped.
     * Otherwise the coroutine suspends, a listener on the direct executor resumes it on
     * completion, and cancelling it runs a callback that gets the worker task and the future.
     */
    public static final Object awaitTask(com.google.common.util.concurrent.ListenableFuture future, WorkerTask workerTask, kotlin.coroutines.Continuation continuation) {
        if (future.isDone()) {
            try {
                return getUninterruptibly(future);
            } catch (ExecutionException e) {
                throw sneakyThrow(e.getCause());
            }
        }
        kotlinx.coroutines.CancellableContinuationImpl resultCallback2 = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        resultCallback2.initCancellability();
        future.addListener(new FutureCompletionTask(future, resultCallback2), com.google.common.util.concurrent.MoreExecutors.directExecutor());
        resultCallback2.invokeOnCancellation(new CancellationCallback(workerTask, future));
        return resultCallback2.getResult();
    }

    /**
     * Retries get() after each interrupt so that the wait is never cut short, then sets the
     * thread's interrupt flag again in finally if any interrupt happened.
     */
    public static final <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean z = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    z = true;
                }
            }
        } finally {
            if (z) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
