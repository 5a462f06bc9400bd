/*
 * Immutable pair of a walk's start file and its order code, fixed at construction.
 */
package app.core;

import java.io.File;

/**
 * What a file tree walk covers: the root to start at and the walk order (1 visits each directory
 * before its contents, 2 after them).
 */
public final class WalkConfig {
    public final File root;
    public final int order;

    public WalkConfig(File root, int order) {
        this.root = root;
        this.order = order;
    }
}
