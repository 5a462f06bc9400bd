package app.core;

/**
 * Key under which the dependency container hands out the client network requests are sent with; no
 * caller uses a member of it.
 */
public interface RequestClient {
}
