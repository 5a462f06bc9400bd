/*
 * Wraps the previously installed uncaught exception handler and raises a shared flag for exactly
 * as long as that handler runs.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uncaught exception handler of the crash reporter. While it handles a crash,
 * {@link #handlingException} is set so non-fatal reports are not recorded; the crash is then
 * passed on to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The flag is set before the call, so anything that reads it while the previous handler
        // works sees true.
        handlingException.set(true);
        try {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } finally {
            // finally clears the flag even when the previous handler throws. With no previous
            // handler, the exception goes no further than this method.
            handlingException.set(false);
        }
    }
}
