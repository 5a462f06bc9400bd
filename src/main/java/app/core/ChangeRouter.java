package app.core;

/**
 * Routes app list changes onward; handed to the launcher-apps wrapper by the dependency container.
 */
public interface ChangeRouter {
}
