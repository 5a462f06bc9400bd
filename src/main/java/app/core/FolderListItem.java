/*
 * Abstract; adds nothing beyond FolderInfo's id and label constructor.
 */
package app.core;

/** A folder row in a folder list; clicking it opens the folder. */
public abstract class FolderListItem extends FolderInfo {
    protected FolderListItem(String id, CharSequence label) {
        super(id, label);
    }
}
