/*
 * Cancellation callback for a provider query. When the caller is cancelled, it stops the query
 * through its signal and cancels the job running it.
 */
package app.core;

import android.os.CancellationSignal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

// On cancellation of the caller: cancels the query's signal and its job.
public final class CancelHandler implements Function1 {
    private final CancellationSignal signal;
    private final int id;
    private final Job job;

    public CancelHandler(CancellationSignal signal, int id, Job job) {
        this.signal = signal;
        this.id = id;
        this.job = job;
    }

    @Override
    public Object invoke(Object cause) {
        // The signal may be null when the query had none; the job is always cancelled, with no
        // specific cause.
        if (signal != null) signal.cancel();
        job.cancel(null);
        return Unit.INSTANCE;
    }
}
