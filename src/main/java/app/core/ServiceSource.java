package app.core;

/**
 * Key under which the dependency container hands out the service source; no caller uses a member
 * of it.
 */
public interface ServiceSource {
}
