/*
 * Called to drop the held caches, which are then rebuilt lazily.
 */
package app.core;

/**
 * Holds caches or loaded resources the memory manager may drop when memory runs low; they are
 * rebuilt on next use.
 */
public interface CacheInvalidator {
    void clearCaches();
}
