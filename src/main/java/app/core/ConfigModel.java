package app.core;

/**
 * Key under which the dependency container hands out the configuration model; no caller uses a
 * member of it.
 */
public interface ConfigModel {
}
