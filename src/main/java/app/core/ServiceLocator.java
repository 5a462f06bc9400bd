/*
 * Closeable source of a cache store, cache environment, dialog factory and disk directory.
 */
package app.core;

public interface ServiceLocator extends AutoCloseable {

  CacheStore cacheStore();

  CacheEnvironment environment();

  DialogMessageFactory sessionMap();

  DiskCacheDir listenerState();

}
