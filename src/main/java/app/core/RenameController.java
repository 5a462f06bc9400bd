/*
 * Sets a new label on its item, which must be a LauncherItem or the cast fails.
 */
package app.core;

// Renames one launcher item.
public final class RenameController {
    public final Object item;

    public RenameController(Object item) {
        this.item = item;
    }

    public void rename(String name) {
        ((LauncherItem) item).label = name;
    }
}
