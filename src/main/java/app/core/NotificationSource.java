package app.core;

/**
 * Key under which the dependency container hands out the source of notifications; no caller uses a
 * member of it.
 */
public interface NotificationSource {
}
