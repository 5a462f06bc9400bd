/*
 * Bitmap drawable for wallpaper tiles. Passing the resources lets the platform scale the bitmap to
 * the display density.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A loaded wallpaper bitmap shown in a tile. */
public class WallpaperDrawable extends BitmapDrawable {
    public WallpaperDrawable(android.content.res.Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
