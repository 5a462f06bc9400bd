package app.core;

/**
 * Base of the log event values handed to the event transport.
 */
public abstract class LogEventBase {
}
