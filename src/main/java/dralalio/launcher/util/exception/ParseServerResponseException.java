/*
 * Checked exception that keeps the caller's message and cause as given; unlike the server
 * exceptions it is not an IOException.
 */
package dralalio.launcher.util.exception;

/**
 * A server response body could not be read or parsed; the cause is the underlying failure.
 */
public final class ParseServerResponseException extends Exception {

    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
