package app.core;

/**
 * The store behind an image disk cache, as a {@link ServiceLocator} hands it out.
 */
public interface CacheStore {
}
