/*
 * List item that leaves a gap after a wallpaper category; it is keyed by category and placed by
 * its sort index.
 */
package app.core;

import dralalio.launcher.R;

/** Gap after a wallpaper category. */
public final class CategorySpacer extends SortableItem implements ListItemBase, ItemClickCallback.Typed {
    public final String key;

    public CategorySpacer(String key, SortIndex sortIndex) {
        this.key = key;
        this.sortIndex = sortIndex;
    }

    @Override
    public int layoutId() {
        return R.layout.wallpaper_collection_category_spacer;
    }
}
