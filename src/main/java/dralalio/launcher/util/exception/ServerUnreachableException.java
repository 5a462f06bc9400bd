/*
 * Subclass of ServerConnectionException that keeps message and cause; a handler for the parent
 * also catches this one, so test for it first to tell it apart.
 */
package dralalio.launcher.util.exception;

/**
 * The app's server could not be reached at all (no connection was made), as opposed to the server
 * answering with an error.
 */
public class ServerUnreachableException extends ServerConnectionException {

    public ServerUnreachableException(String message, Throwable cause) {
        super(message, cause);
    }
}
