/*
 * Unchecked exception that carries only a message.
 */
package app.core;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(final String s) {
        super(s);
    }
}
