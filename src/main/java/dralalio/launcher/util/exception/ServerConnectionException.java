/*
 * Extends IOException, so any IOException catch also takes it and its subclasses HttpException and
 * ServerUnreachableException; message and cause pass through unchanged.
 */
package dralalio.launcher.util.exception;

import java.io.IOException;

/**
 * A request to the app's server failed: the connection could not be made or the server answered
 * with an error (see HttpException). The cause is the underlying failure.
 */
public class ServerConnectionException extends IOException {

    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
