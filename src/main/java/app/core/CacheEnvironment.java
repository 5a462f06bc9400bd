/*
 * Shares one file backend and one directories helper with every caller.
 */
package app.core;

/**
 * Where an image disk cache lives: the file backend and the directories it may use.
 */
public final class CacheEnvironment {
    public static final CacheBackend backend = new CacheBackend();
    public static final Directories directories = new Directories();

    /** The cache directories under the app's cache folder. */
    public static final class Directories {
        public DiskCacheDir diskCacheDir(String name) {
            // The folder comes from ContextRegistry.appContext, which must be set before this is
            // called; name becomes a subfolder of its cache directory.
            return new DiskCacheDir(new java.io.File(ContextRegistry.appContext.getCacheDir(), name));
        }
    }
}
