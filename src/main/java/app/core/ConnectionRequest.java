package app.core;

/**
 * A pending connection request, handed to a {@link ConnectionManager} to open.
 */
public interface ConnectionRequest {
}
