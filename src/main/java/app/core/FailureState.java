/*
 * toString shows the throwable's message, which can be null. For example, a bare new
 * RuntimeException() prints as FAILURE (null).
 */
package app.core;

/**
 * The state an operation ends in when its task threw: it keeps the throwable.
 */
public final class FailureState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.throwable.getMessage() + ")";
    }
}
