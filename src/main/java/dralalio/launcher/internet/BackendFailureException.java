/*
 * Checked exception around the server's parsed error body; it has no message or cause of its own,
 * so callers read the details from response.
 */
package dralalio.launcher.internet;

import dralalio.launcher.backend.application.model.ErrorResponse;

/**
 * The app's server answered with an error body; the parsed body stays reachable for callers.
 */
public final class BackendFailureException extends Exception {
    public final ErrorResponse response;

    public BackendFailureException(ErrorResponse response) {
        this.response = response;
    }
}
