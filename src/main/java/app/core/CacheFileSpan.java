/*
 * Adds to a cache span the file that stores its bytes; key, position, length and last-touch time
 * pass to the base span unchanged.
 */
package app.core;

import java.io.File;

/**
 * A cache span whose bytes are held in a file of the disk cache.
 */
public final class CacheFileSpan extends CacheSpan {
    public final File file;

    public CacheFileSpan(String key, long position, long length, long lastTouchTimestamp, File file) {
        super(key, position, length, lastTouchTimestamp);
        this.file = file;
    }
}
