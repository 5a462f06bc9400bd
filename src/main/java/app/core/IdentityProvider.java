package app.core;

/**
 * Marker type under which the container hands out the user identity collaborator.
 */
public interface IdentityProvider {
}
