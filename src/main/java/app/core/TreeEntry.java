/*
 * Folder-tree node keyed by id.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** A node of a folder tree with its child entries. */
public final class TreeEntry {
    public final String id;
    public final List<TreeEntry> children = new ArrayList<>();

    public TreeEntry(String id) {
        this.id = id;
    }

    /**
     * Returns the live list itself, the same one as the field, so callers add children through it.
     */
    public List<TreeEntry> children() {
        return children;
    }
}
