/*
 * List item for a wallpaper category thumbnail. Two items count as the same when both are
 * WallpaperCategoryItem and their category fields compare equal through Objects2.equals.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

public final class WallpaperCategoryItem extends CategoryItem {
    @Override
    public final boolean isSameCategory(ListItemModel item) {
        return (item) instanceof WallpaperCategoryItem &&
                Objects2.equals(this.category, ((WallpaperCategoryItem)item).category);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.wallpaper_collection_category_thumbnail;
    }

    public WallpaperCategoryItem(WallpaperInfo wallpaperInfo,
        ItemListener onCategorySelectedListener) {
        super(wallpaperInfo, onCategorySelectedListener);
    }

    @Override
    public final boolean isSameItem(Object object) {
        // The cast throws ClassCastException for an argument that is not a ListItemModel.
        return this.isSameCategory(((ListItemModel)object));
    }
}
