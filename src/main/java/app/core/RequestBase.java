/*
 * Receives request data along with the mode to handle it in.
 */
package app.core;

/**
 * A component that posted requests are handed to.
 */
public interface RequestBase {
    void handleRequest(RequestData data, HandleMode mode);
}
