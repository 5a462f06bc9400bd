package app.core;

/**
 * Key under which the dependency container hands out the location source; no caller uses a member
 * of it.
 */
public interface LocationSource {
}
