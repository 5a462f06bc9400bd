/*
 * Immutable pair of a stored name and its file, both fixed at construction.
 */
package app.core;

import java.io.File;

// A cached file with the name it was stored under.
public final class CacheEntry {
    public final String name;
    public final File file;

    public CacheEntry(String name, File file) {
        this.name = name;
        this.file = file;
    }
}
