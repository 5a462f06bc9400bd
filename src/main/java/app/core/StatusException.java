/*
 * Runtime exception that carries an integer status code; getCause returns the stored cause field,
 * which is also passed to the superclass.
 */
package app.core;

public final class StatusException extends RuntimeException {
    public final Throwable cause;
    public final int statusCode;

    public StatusException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
