/*
 * Each level method maps to an android.util.Log priority and passes the text to every handler in
 * the shared list. Only log formats its message; the others send it as given.
 */
package app.core;

import android.util.Log;

/**
 * Sends log messages at a given level to every handler in {@link AppLogger#handlers}; with no
 * handler installed, messages are dropped.
 */
public final class LogChannel {

    /** A debug message; with arguments, message is a String.format pattern. */
    public final void log(String message, Object... args) {
        // Formatting is skipped without arguments, so a message containing a percent sign goes out
        // unchanged, e.g. "100%" stays "100%".
        dispatch(Log.DEBUG, args.length == 0 ? message : String.format(message, args));
    }

    public final void info(String message) {
        dispatch(Log.INFO, message);
    }

    public final void warn(String message) {
        dispatch(Log.WARN, message);
    }

    public final void error(String message) {
        dispatch(Log.ERROR, message);
    }

    private static void dispatch(int priority, String message) {
        // The static list is read on every call, so a handler added later receives every message
        // sent after it was added.
        for (LogHandler handler : AppLogger.handlers) {
            handler.log(priority, message);
        }
    }
}
