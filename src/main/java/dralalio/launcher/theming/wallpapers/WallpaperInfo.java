package dralalio.launcher.theming.wallpapers;

/**
 * A wallpaper of the collection and the category it is listed under.
 */
public final class WallpaperInfo {
    public final String category;

    public WallpaperInfo(String category) {
        this.category = category;
    }
}
