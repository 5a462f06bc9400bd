/*
 * A plain holder; the exception is stored as given, with no null check.
 */
package app.core;

/**
 * The value a resolvable future holds once it failed: the exception its getters rethrow.
 */
public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
