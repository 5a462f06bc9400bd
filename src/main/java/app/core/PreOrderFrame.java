/*
 * Yields the root on the first call, then whatever nextEntry returns, with null from it ending the
 * level.
 */
package app.core;

import java.io.File;

/**
 * Walk level that hands out the directory itself before its entries.
 */
public final class PreOrderFrame extends DirectoryFrame {
    public boolean rootVisited;

    public PreOrderFrame(DirectoryTreeIterator walk, File root) {
        super(root);
    }

    @Override
    public File next() {
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return nextEntry();
    }
}
