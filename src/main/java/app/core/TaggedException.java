/*
 * Extends Throwable rather than Exception, so a catch block for Exception does not catch it.
 */
package app.core;

/**
 * A failure without a stack trace that carries a kind number telling where it was raised.
 */
public final class TaggedException extends Throwable {
    public final int kind;

    public TaggedException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    /**
     * Returning this without calling super skips capturing the stack, so creating one is cheap and
     * getStackTrace returns an empty array.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
