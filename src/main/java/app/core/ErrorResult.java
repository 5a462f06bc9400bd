/*
 * Wraps the throwable of a failed computation as a serializable value.
 */
package app.core;

import java.io.Serializable;

/**
 * The failed form of a result value: wraps the exception that ended the computation.
 */
public final class ErrorResult implements Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Throwable keeps Object's equals, so two failures are usually equal only when they wrap
        // the very same exception instance.
        return (other instanceof ErrorResult) && java.util.Objects.equals(exception, ((ErrorResult) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
