/*
 * Wraps the directory an image disk cache uses. Its text form is the directory path.
 */
package app.core;

import java.io.File;

/**
 * A directory an image disk cache keeps its files in.
 */
public final class DiskCacheDir {
    public final File directory;

    public DiskCacheDir(File directory) {
        this.directory = directory;
    }

    public final File getDirectory() {
        return this.directory;
    }

    @Override
    public final String toString() {
        return this.directory.toString();
    }
}
