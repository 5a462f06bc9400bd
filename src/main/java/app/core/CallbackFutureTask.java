/*
 * Runs a computation and, on completion, pushes its outcome to the callback selected by mode. The
 * one-argument constructor leaves callback null, so it must be assigned before a non-cancelled
 * completion reaches done.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Mode 0 passes a LottieResult to a ResultCallback; mode 1 hands the value to a BackgroundTask
 * unless its cancelled flag is set.
 */
public final class CallbackFutureTask extends FutureTask {
    public final int mode;
    public Object callback;

    public CallbackFutureTask(BackgroundTask task, WorkerCallable work) {
        super(work);
        this.mode = 1;
        this.callback = task;
    }

    public CallbackFutureTask(Callable callable) {
        super(callable);
        this.mode = 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        switch (this.mode) {
            case 0:
                try {
                    // A cancelled mode-0 task reports nothing to its callback.
                    if (!isCancelled()) {
                        try {
                            ((ResultCallback) this.callback).onResult((com.airbnb.lottie.LottieResult) get());
                        } catch (InterruptedException | ExecutionException e) {
                            ((ResultCallback) this.callback).onResult(new com.airbnb.lottie.LottieResult(e));
                        }
                    }
                } finally {
                    // Runs even if onResult throws, so the callback reference is always dropped
                    // after done.
                    this.callback = null;
                }
                return;
            default:
                BackgroundTask callback = (BackgroundTask) this.callback;
                // An InterruptedException from get is swallowed without delivering anything.
                try {
                    Object obj = get();
                    // The BackgroundTask's own cancelled flag suppresses delivery even when the
                    // future completed normally.
                    if (!callback.cancelled.get()) {
                        callback.deliver(obj);
                    }
                } catch (InterruptedException ignored) {
                } catch (ExecutionException e) {
                    // A failure inside the computation surfaces as an unchecked exception carrying
                    // the original cause.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException ignored) {
                    // Cancelling the future still delivers null unless the BackgroundTask's
                    // cancelled flag is set.
                    if (!callback.cancelled.get()) {
                        callback.deliver(null);
                    }
                } catch (Throwable t) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", t);
                }
                return;
        }
    }
}
