/*
 * Value-based box. Two wrappers are equal when their values are equal, and a failure is recognised
 * by its value being an ErrorResult.
 */
package app.core;

import java.io.Serializable;

/**
 * The boxed outcome of a suspend call that finished without suspending: either the value or an
 * ErrorResult carrying the failure.
 */
public final class ResultWrapper implements Serializable {
    public static final Companion Companion = new Companion();

    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /** True when the outcome is a failure. */
    public final boolean isFailure() {
        return this.value instanceof ErrorResult;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultWrapper && java.util.Objects.equals(this.value, ((ResultWrapper) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which matches equals treating two null values as equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        // A failure prints the ErrorResult itself, and any other value prints as Success(value),
        // for example Success(42).
        return isFailure() ? this.value.toString() : "Success(" + this.value + ")";
    }

    /** Holder of the static factory side of ResultWrapper. */
    public static final class Companion {
        private Companion() {
        }
    }
}
