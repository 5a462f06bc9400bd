package app.core;

/**
 * Key under which the dependency container hands out file access; no caller uses a member of it.
 */
public interface FileAccess {
}
