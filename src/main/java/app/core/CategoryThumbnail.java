/*
 * List item for a closed category that carries the wallpaper it is shown by and its sort position.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** Closed wallpaper category, shown by its first wallpaper. */
public final class CategoryThumbnail extends SortableItem implements ListItemBase, ItemClickCallback.Typed {
    /**
     * A click opens the category named by this info's category field.
     */
    public final WallpaperInfo info;

    public CategoryThumbnail(WallpaperInfo info, SortIndex sortIndex) {
        this.info = info;
        this.sortIndex = sortIndex;
    }

    @Override
    public int layoutId() {
        return R.layout.wallpaper_collection_category_thumbnail;
    }
}
