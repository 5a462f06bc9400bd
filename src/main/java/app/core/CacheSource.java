package app.core;

/**
 * Key under which the dependency container hands out the file cache the app's background
 * dispatchers write to; no caller uses a member of it.
 */
public interface CacheSource {
}
