/*
 * Counts the outcomes of a fixed number of tasks and reports one combined result to a TaskCallback
 * once successes, failures and cancellations add up to the total. Each listener method updates its
 * counter under the shared lock before checking, so concurrent callbacks are counted one at a
 * time. A failure outranks cancellation in the final report.
 */
package app.core;

import java.util.concurrent.ExecutionException;

public final class TaskGroupListener implements SuccessListener, ErrorSink, CancelListener {
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskCallback callback;
    public int succeededCount;
    public int failedCount;
    public int cancelledCount;
    public Exception failure;
    public boolean cancelled;

    public TaskGroupListener(int numTasks, TaskCallback callback) {
        this.totalCount = numTasks;
        this.callback = callback;
    }

    // Reports the combined outcome once every task has finished.
    public final void checkComplete() {
        // Fires only when the sum equals the total exactly; for example, with 3 tasks, 2 successes
        // and 1 error produce "1 out of 3 underlying tasks failed". With a total of 0, nothing is
        // reported, because this check runs only from the callbacks.
        if (this.succeededCount + this.failedCount + this.cancelledCount == this.totalCount) {
            if (this.failure != null) {
                this.callback.fail(new ExecutionException(this.failedCount + " out of " + this.totalCount + " underlying tasks failed", this.failure));
            } else if (this.cancelled) {
                this.callback.cancel();
            } else {
                this.callback.succeed(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object ignored) {
        synchronized (this.lock) {
            this.succeededCount += 1;
            checkComplete();
        }
    }

    @Override
    public final void onCancel() {
        synchronized (this.lock) {
            this.cancelledCount += 1;
            this.cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onError(Exception exception) {
        synchronized (this.lock) {
            this.failedCount += 1;
            // Each error overwrites the last, so the reported cause is the most recent failure.
            this.failure = exception;
            checkComplete();
        }
    }
}
