/*
 * Wraps one decoded wallpaper bitmap.
 */
package app.core;

import android.graphics.Bitmap;

// A decoded wallpaper image.
public final class WallpaperImage {
    public final Bitmap bitmap;

    public WallpaperImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
