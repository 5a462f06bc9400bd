/*
 * Wraps one value as an outcome, where an ErrorResult stands for failure and anything else for
 * success. equals and hashCode depend only on the wrapped value, and toString prints an
 * ErrorResult as its own text and anything else as Success(value).
 */
package app.core;

import java.io.Serializable;

public final class ResultKt implements Serializable {

    public final Object value;

    public ResultKt(Object obj) {

        this.value = obj;
    }

    public static final Throwable exceptionOrNull(Object obj) {

        // Gives null for success values, so callers can test for failure without a cast.
        return obj instanceof ErrorResult ? ((ErrorResult) obj).exception : null;
    }

    public static String describe(Object obj) {

        if (obj instanceof ErrorResult) {

            return obj.toString();
        }

        return "Success(" + obj + ')';
    }

    @Override
    public final boolean equals(Object other) {

        return (other instanceof ResultKt) && ObjectUtils.areEqual(value, ((ResultKt) other).value);
    }

    @Override
    public final int hashCode() {

        Object obj = value;

        // A null value hashes to 0.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
