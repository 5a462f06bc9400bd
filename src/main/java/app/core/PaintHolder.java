/*
 * Holds one Paint that every bitmap transform shares.
 */
package app.core;

import android.graphics.Paint;

/** Shared paint for bitmap transforms. */
public abstract class PaintHolder {
    /**
     * Bitmap filtering smooths scaled images and dithering reduces banding; the instance is
     * shared, so changing it affects every user.
     */
    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
}
