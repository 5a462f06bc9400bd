/*
 * Base list model for a wallpaper category. It keeps the wallpaper the category is shown by and
 * the listener to tell when the category is picked.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * List item for a category, shown through one of its wallpapers; the listener is told when the
 * category is picked.
 */
public abstract class CategoryItem extends ListItemModel {
    public final WallpaperInfo category;
    public final ItemListener listener;

    public CategoryItem(WallpaperInfo category, ItemListener listener) {
        this.category = category;
        this.listener = listener;
    }
}
