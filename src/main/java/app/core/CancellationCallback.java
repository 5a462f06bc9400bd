/*
 * Cancellation hook for a coroutine waiting on a worker: it stops the worker first and then
 * cancels the worker's future.
 */
package app.core;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run when a coroutine waiting on a worker's future is cancelled: stops the worker and cancels
 * the future without interrupting it.
 */
public final class CancellationCallback implements Function1<Throwable, Unit> {
    public final WorkerTask worker;
    public final Future future;

    public CancellationCallback(WorkerTask worker, Future future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        this.worker.stop();
        // Passing false lets a thread that is already running the task finish without being
        // interrupted; the worker was told to stop just before.
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
