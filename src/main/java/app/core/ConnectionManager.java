/*
 * A one-method sink that opens each ConnectionRequest posted to it.
 */
package app.core;

/**
 * Opens connection requests posted to it.
 */
public interface ConnectionManager {
    void openRequest(ConnectionRequest request);
}
