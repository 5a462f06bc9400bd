package app.core;

/**
 * A destination for the app's log messages; the handlers in {@link AppLogger#handlers} receive
 * every message sent through a {@link LogChannel}.
 */
public interface LogHandler {

    /** priority is one of android.util.Log's levels, e.g. Log.WARN. */
    void log(int priority, String message);
}
