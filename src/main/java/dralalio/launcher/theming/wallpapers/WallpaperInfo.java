/*
 * Immutable holder of one wallpaper entry; the client builds url by appending the entry's path to
 * the host.
 */
package dralalio.launcher.theming.wallpapers;

/**
 * A wallpaper of the collection: the category it is listed under, its key and the address of its
 * image.
 */
public final class WallpaperInfo {
    public final String category;
    public final String key;
    public final String url;

    public WallpaperInfo(String category, String key, String url) {
        this.category = category;
        this.key = key;
        this.url = url;
    }
}
