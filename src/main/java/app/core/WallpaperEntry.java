/*
 * Pairs a wallpaper image with its key. info starts null and can be set after construction.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A wallpaper picked for applying: its image and its key ("custom" for the user's own photo). */
public final class WallpaperEntry {
    public final Drawable source;
    public final String key;
    public dralalio.launcher.theming.wallpapers.WallpaperInfo info;

    public WallpaperEntry(Drawable source, String key) {
        this.source = source;
        this.key = key;
    }
}
