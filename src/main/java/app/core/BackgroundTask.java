/*
 * Subclasses do their work off the main thread and call deliver, which posts onResult to the main
 * looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task whose work runs on a background thread and whose result is then handed to the main
 * thread.
 */
public abstract class BackgroundTask {
    /** Set once the result must no longer be handed over by the task's future. */
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /** Posts the result to the main thread, where onResult receives it. */
    public final void deliver(Object result) {
        // A new Handler on the main looper lets deliver be called from any thread. onResult always
        // runs later, never inline, even when deliver is called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> onResult(result));
    }

    /** Receives the result on the main thread. */
    protected abstract void onResult(Object result);
}
