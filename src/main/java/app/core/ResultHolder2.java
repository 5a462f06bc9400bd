/*
 * Completes once, either with a value or with an exception, and hands that outcome to every
 * coroutine that suspended in execute before completion. The instance lock guards done, value,
 * error and the waiter list, which change together inside complete. Waiters are copied and cleared
 * under the lock but resumed outside it, so a resumed coroutine that calls back into this holder
 * does not block on the lock.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot result source: a producer sets a value or reports an error once, and consumers read
 * the value or wait for it in a suspend call.
 */
public class ResultHolder2 {
    /** The result once set; null before that or after an error. */
    public Object value;
    /**
     * Kept alongside value so that callers of execute arriving after completion can rethrow it.
     */
    private Exception error;
    private boolean done;
    /**
     * Continuations suspended in execute. Completion empties the list before resuming them, so
     * each one is resumed only once.
     */
    private final List<kotlin.coroutines.Continuation> waiters = new ArrayList<>();

    public ResultHolder2() {
    }

    /**
     * Completes with the value; later completions are ignored.
     */
    public void setResult(Object result) {
        complete(result, null);
    }

    /**
     * Completes with the error; later completions are ignored.
     */
    public void reportError(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        List<kotlin.coroutines.Continuation> toResume;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            error = exception;
            toResume = new ArrayList<>(waiters);
            waiters.clear();
        }
        // A failure is wrapped as a stdlib Result failure so that resumeWith delivers the
        // exception to the waiter.
        Object outcome = exception != null ? kotlin.ResultKt.createFailure(exception) : result;
        for (kotlin.coroutines.Continuation waiter : toResume) {
            waiter.resumeWith(outcome);
        }
    }

    /**
     * Suspend call that returns the result, waiting for it while it is not set yet; an error
     * is thrown to the caller.
     */
    public final Object execute(Context context, kotlin.coroutines.Continuation continuation) {
        SuspendContinuation12 frame;
        if (continuation instanceof SuspendContinuation12
                && (((SuspendContinuation12) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation12) continuation;
            // Clearing the high bit marks that the frame is being resumed rather than entered
            // fresh.
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation12(this, continuation);
        }
        // Label 1 means this call is the resumption after complete, so the delivered outcome is
        // checked and returned.
        if (frame.flags == 1) {
            ResultChecker.throwOnFailure(frame.result);
            return frame.result;
        }
        frame.context = context;
        // Because done is checked and the waiter enqueued under the lock, a concurrent completion
        // either sees this waiter or has already set done, and no waiter is missed.
        synchronized (this) {
            if (!done) {
                frame.flags = 1;
                waiters.add(frame);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        if (error != null) {
            ResultHolder2.<RuntimeException>rethrow(error);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
