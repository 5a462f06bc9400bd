/*
 * Holds the default disk cache directory, created once when the class is first used.
 */
package app.core;

/** The image disk cache directory used when none is given. */
public final class DiskCacheHolder {
    public static final DiskCacheDir DEFAULT = CacheEnvironment.directories.diskCacheDir("coil3_disk_cache");

    private DiskCacheHolder() {
    }
}
