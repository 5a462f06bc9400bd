/*
 * List item for one wallpaper of an opened category, carrying its info and key.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** One wallpaper of an opened category. */
public final class WallpaperTile extends SortableItem implements ListItemBase, ItemClickCallback.Typed {
    public final WallpaperInfo info;
    public final String key;

    public WallpaperTile(WallpaperInfo info, String key) {
        this.info = info;
        this.key = key;
    }

    @Override
    public int layoutId() {
        // The adapter inflates this layout for the tile.
        return R.layout.wallpaper_collection_wallpaper_tile;
    }
}
