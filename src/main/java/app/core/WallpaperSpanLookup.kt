/*
 * Grid span rule for the wallpaper list.
 */
package app.core

import androidx.recyclerview.widget.GridLayoutManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** Rows of viewType take one column; every other row spans the full width. */
class WallpaperSpanLookup(val activity: WallpaperCollectionActivity, val layoutManager: GridLayoutManager, val viewType: Int) : GridLayoutManager.SpanSizeLookup() {
    /**
     * With a span count of 3, tiles of viewType sit three to a row, while headers and other rows
     * take all 3 columns.
     */
    override fun getSpanSize(position: Int): Int =
        if (activity.wallpaperAdapter.getItemViewType(position) == viewType) 1 else layoutManager.spanCount
}
