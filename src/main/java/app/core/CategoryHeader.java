/*
 * List item that heads an opened wallpaper category. Its key names the category, which is closed
 * with that key.
 */
package app.core;

import dralalio.launcher.R;

/** Header of an opened wallpaper category. */
public final class CategoryHeader extends SortableItem implements ListItemBase, ItemClickCallback.Typed {
    public final String key;

    public CategoryHeader(String key, SortIndex sortIndex) {
        this.key = key;
        // sortIndex is inherited from SortableItem and set here; it places the header among the
        // list's rows.
        this.sortIndex = sortIndex;
    }

    @Override
    public int layoutId() {
        return R.layout.wallpaper_collection_category_header;
    }
}
