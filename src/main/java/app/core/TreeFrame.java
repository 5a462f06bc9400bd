/*
 * Base for one level of a file walk. root is fixed at construction, and subclasses supply next,
 * which hands out one file per call until it returns null.
 */
package app.core;

import java.io.File;

/**
 * One level of a file tree walk: hands out the files under root, one per call.
 */
public abstract class TreeFrame {
    public final File root;

    public TreeFrame(File root) {
        this.root = root;
    }

    /** The next file of this level, or null when the level is done. */
    public abstract File next();
}
