package app.core;

/**
 * Key under which the dependency container hands out a handle source, bound under a qualifier; no
 * caller uses a member of it.
 */
public interface HandleSource {
}
