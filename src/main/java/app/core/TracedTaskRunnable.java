/*
 * Runs a task inside an optional trace section and reports the outcome both by posting to a
 * MutableState and by calling a ResultCallback. Success reports the shared SuccessState, and any
 * Throwable becomes a FailureState wrapping it. The section opens only if tracing is enabled when
 * the run starts, and it closes in finally under the same captured flag, so begin and end stay
 * paired even when reporting throws.
 */
package app.core;

import android.os.Trace;

import java.util.Objects;

public final class TracedTaskRunnable implements Runnable {
    public final IntValue argCount;
    public final MutableState data;
    public final ResultCallback handler;
    public final ValueProvider task;
    public final String traceName;

    public TracedTaskRunnable(final IntValue argCount, final String traceName, final ValueProvider task, final MutableState data, final ResultCallback handler) {
        this.argCount = argCount;
        this.traceName = traceName;
        this.task = task;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final IntValue intValueVal = this.argCount;
        final String traceName = this.traceName;
        final ValueProvider valueProviderVal = this.task;
        final MutableState data = this.data;
        final ResultCallback handler = this.handler;
        // argCount is only null-checked; a null value throws before any trace section opens.
        Objects.requireNonNull(intValueVal);
        // The flag is read once, so a change in trace state during the task cannot leave a section
        // open or close one never begun.
        final boolean traceEnabled = TraceHelper.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(TraceHelper.toSectionName(traceName));
            }
            // Failures from the task are caught and delivered as a FailureState, never rethrown.
            try {
                // The value returned is discarded; only whether this call throws decides the
                // outcome.
                valueProviderVal.getValue2();
                final SuccessState s = SuccessState.INSTANCE;
                // The state is posted before the handler runs. If postValue or onResult throws,
                // the catch below then reports a FailureState as well.
                data.postValue(s);
                handler.onResult(s);
            } catch (final Throwable throwable) {
                final FailureState failure = new FailureState(throwable);
                data.postValue(failure);
                handler.onResult(failure);
            }
        } finally {
            if (traceEnabled) {
                Trace.endSection();
            }
        }
    }
}
