package app.core;

/**
 * Key under which the dependency container hands out the source of user profiles; no caller uses a
 * member of it.
 */
public interface ProfileSource {
}
