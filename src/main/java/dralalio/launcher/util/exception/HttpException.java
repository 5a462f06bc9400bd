/*
 * A ServerConnectionException, so IOException handlers catch it too; the message reads "HTTP 404:
 * " plus the given text, and no cause is set.
 */
package dralalio.launcher.util.exception;

/**
 * The app's server answered a request with an HTTP error; code is the response status (400, 404,
 * 429 ...).
 */
public final class HttpException extends ServerConnectionException {
    public final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + ": " + message, null);
        this.code = code;
    }
}
