/*
 * Runs once the future is done and resumes the waiting coroutine with its outcome. A cancelled
 * future cancels the continuation with no cause. Otherwise the value is read, and a failed future
 * resumes the coroutine with the failure's own cause.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Listener of a finished future that hands its outcome to the coroutine waiting on it: the
 * value, the cause of a failure, or a cancel when the future was cancelled.
 */
public final class FutureCompletionTask implements Runnable {
    public final ListenableFuture future;
    public final CancellableContinuation continuation;

    public FutureCompletionTask(ListenableFuture future, CancellableContinuation continuation) {
        this.future = future;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // Checked first so that a cancelled future never reaches the read below, whose catch
        // handles only ExecutionException.
        if (this.future.isCancelled()) {
            this.continuation.cancel(null);
            return;
        }
        try {
            this.continuation.resumeWith(Futures.getUninterruptibly(this.future));
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException so that the coroutine sees the future's own failure,
            // not the wrapper around it.
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(e.getCause()));
        }
    }
}
