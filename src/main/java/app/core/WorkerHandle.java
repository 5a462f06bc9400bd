package app.core;

/**
 * Key under which the dependency container hands out a background worker; no caller uses a member
 * of it.
 */
public interface WorkerHandle {
}
