/*
 * Yields every entry that nextEntry gives, then the root once, then null to end the level;
 * rootVisited stops the root from being returned twice.
 */
package app.core;

import java.io.File;

/**
 * Walk level that hands out the directory's entries before the directory itself.
 */
public final class PostOrderFrame extends DirectoryFrame {
    public boolean rootVisited;

    public PostOrderFrame(DirectoryTreeIterator walk, File root) {
        super(root);
    }

    @Override
    public File next() {
        File entry = nextEntry();
        if (entry != null) {
            return entry;
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
