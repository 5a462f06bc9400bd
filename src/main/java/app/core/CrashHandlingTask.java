/*
 * A Callable run for one uncaught exception, which writes it to the Android error log with the
 * thread name, the time and the controller's current session id.
 */
package app.core;

import android.util.Log;
import java.util.concurrent.Callable;

// Handles one uncaught exception: records it with the controller's session.
public final class CrashHandlingTask implements Callable<Object> {
    public final CrashController controller;
    public final long time;
    public final Throwable error;
    public final Thread thread;
    public final SettingsSource settings;

    public CrashHandlingTask(CrashController controller, long time, Throwable error, Thread thread,
                             SettingsSource settings) {
        this.controller = controller;
        this.time = time;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // time is printed as the raw long number, and a null session id appears as "null". Log.e
        // adds the stack trace of error.
        Log.e("CrashHandler", "Uncaught exception in thread " + thread.getName() + " at " + time + ", session "
                + controller.currentSessionId(), error);
        // The task produces no result, so callers get null.
        return null;
    }
}
