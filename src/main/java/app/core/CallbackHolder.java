/*
 * Keeps the callback a signal belongs to; it is set once at construction.
 */
package app.core;

/**
 * Holds the callback a signal is meant for.
 */
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
