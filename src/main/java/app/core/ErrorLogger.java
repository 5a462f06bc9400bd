/*
 * Holds the defaults that error logging works with, fixed at construction.
 */
package app.core;

/** Logs errors with the given defaults. */
public final class ErrorLogger {
    public final Defaults2 defaults;

    public ErrorLogger(Defaults2 defaults) {
        this.defaults = defaults;
    }
}
