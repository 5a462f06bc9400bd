/*
 * Lists one directory lazily for a tree walk. The first call to nextEntry reads the listing, and
 * later calls hand out its entries in listing order through fileIndex.
 */
package app.core;

import java.io.File;

/**
 * Walk level for a directory, whose entries are listed when first needed.
 */
public abstract class DirectoryFrame extends TreeFrame {
    public File[] files;
    public int fileIndex;

    public DirectoryFrame(File root) {
        super(root);
    }

    /** The next listed entry, or null when all are handed out or the directory cannot be read. */
    public final File nextEntry() {
        if (files == null) {
            // listFiles returns null when the path is not a readable directory. In that case files
            // stays null and every later call tries the listing again.
            files = root.listFiles();
        }
        if (files == null || fileIndex >= files.length) {
            return null;
        }
        return files[fileIndex++];
    }
}
