package app.core;

/**
 * Key under which a user profile is looked up.
 */
public interface UserKey {
}
