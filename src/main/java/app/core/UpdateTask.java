/*
 * One-shot result holder. The completing side calls complete once, and each listener either runs
 * at once if the task is already done or waits in pending until then. Each listener checks for
 * success or failure itself and posts its callback to its own executor.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;

// Result of an update request that completes once; listeners run on their executors.
public final class UpdateTask<T> {
    public interface SuccessListener {
        void onSuccess(Object result);
    }

    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public UpdateTask<T> addOnSuccessListener(Executor executor, SuccessListener listener) {
        // The check happens when the action runs, which is always after completion, so only a
        // success schedules the callback.
        whenDone(() -> { if (exception == null) executor.execute(() -> listener.onSuccess(result)); });
        return this;
    }

    public UpdateTask<T> addOnFailureListener(Executor executor, ErrorSink listener) {
        whenDone(() -> { if (exception != null) executor.execute(() -> listener.onError(exception)); });
        return this;
    }

    synchronized boolean complete(T value, Exception error) {
        // Only the first call takes effect; later calls return false and leave the result and
        // exception unchanged.
        if (complete) return false;
        complete = true;
        result = value;
        exception = error;
        // Queued actions run here, under the task's lock, and each one posts its callback to its
        // executor.
        for (Runnable r : pending) r.run();
        pending.clear();
        return true;
    }

    private synchronized void whenDone(Runnable action) {
        // If the task is already complete, the action runs right away on the calling thread.
        if (complete) action.run();
        else pending.add(action);
    }
}
