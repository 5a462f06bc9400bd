/*
 * Holds the image the user picked.
 */
package app.core;

// The image the user picked as wallpaper.
public final class WallpaperPick {
    public final WallpaperImage image;

    public WallpaperPick(WallpaperImage image) {
        this.image = image;
    }
}
