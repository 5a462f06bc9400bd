/*
 * callback is a plain public field, so any holder can set or clear it.
 */
package app.core;

/**
 * An event waiting to complete; clearing its callback keeps the completion from being delivered.
 */
public class PendingEvent {
    public Object callback;
}
