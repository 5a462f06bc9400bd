/*
 * The id goes to ListItem and is also kept here as a field.
 */
package app.core;

/** A list entry that is a folder, identified by id. */
public abstract class FolderInfo extends ListItem {
    public final String id;

    protected FolderInfo(String id, CharSequence label) {
        super(id, label);
        this.id = id;
    }
}
