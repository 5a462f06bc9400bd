/*
 * Single-step frame: the first next() returns root and marks it visited, and every later call
 * returns null, ending that level.
 */
package app.core;

import java.io.File;

/**
 * Walk level for a root that is a plain file: hands out the file once.
 */
public final class FileFrame extends TreeFrame {
    public boolean visited;

    public FileFrame(File root) {
        super(root);
    }

    @Override
    public File next() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
