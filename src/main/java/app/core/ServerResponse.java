package app.core;

/**
 * A response received from the backend server, status and body included.
 */
public interface ServerResponse {
    /** The body, or null when the response has none. */
    ResponseContent getBody();
}
