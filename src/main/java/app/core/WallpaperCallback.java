/*
 * Keeps the tile item that a thumbnail load writes back to.
 */
package app.core;

/** Load callback of a wallpaper thumbnail; holds the item it loads for. */
public final class WallpaperCallback {
    public final WallpaperItem item;

    public WallpaperCallback(WallpaperItem item) {
        this.item = item;
    }
}
