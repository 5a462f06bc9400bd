/*
 * Immutable tree node. Parent references let code walk back up the tree, and entry and folder are
 * stored as Object, so readers have to cast them.
 */
package app.core;

/** A folder in the navigation tree: its tree entry, list item and parent node. */
public final class FolderNode {
    public final Object entry;
    public final Object folder;
    public final FolderNode parent;
    public final int flags;

    public FolderNode(TreeEntry entry, FolderInfo folder, FolderNode parent, int flags) {
        this.entry = entry;
        this.folder = folder;
        this.parent = parent;
        this.flags = flags;
    }
}
