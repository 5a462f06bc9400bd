package app.core;

/**
 * The store of the user's profile data, as the container hands it to the account components.
 */
public interface ProfileStore {
}
