package app.core;

/**
 * Marker type under which a shared helper is handed through DI; callers cast it to the type they
 * need.
 */
public interface PrefsHelper {
}
