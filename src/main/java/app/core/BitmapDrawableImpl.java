/*
 * Drawable that paints one replaceable Bitmap, scaled to its bounds, with a single shared Paint
 * that alpha and colour-filter changes go to.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class BitmapDrawableImpl extends Drawable {
    public static final BitmapDrawableCompanion Companion = new BitmapDrawableCompanion();
    public Bitmap bitmap;
    public final Paint paint;

    public BitmapDrawableImpl() {
        // Flags 3 combine Paint.ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), so scaled bitmaps
        // are smoothed.
        Paint paint = new Paint(3);
        this.paint = paint;
    }

    public final void draw(Canvas canvas) {
        Bitmap current = bitmap;
        // A null bitmap draws nothing. A null source rectangle stretches the whole bitmap over
        // getBounds().
        if (current == null) return;
        canvas.drawBitmap(current, null, getBounds(), paint);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, reported whatever the bitmap holds.
        return -3;
    }

    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }
}
