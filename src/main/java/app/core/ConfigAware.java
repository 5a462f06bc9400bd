/*
 * Implemented by objects whose caches depend on the configuration; clearCaches throws those caches
 * away.
 */
package app.core;

/** Holds caches built from the current configuration, to be dropped when it changes. */
public interface ConfigAware {
    void clearCaches();
}
