/*
 * Works like a centre-crop: draw picks the part of the bitmap that matches the bounds' aspect
 * ratio and scales it onto the bounds with a filtering, anti-aliased paint. The intrinsic size is
 * the bitmap's own size. Alpha and color filter changes go to that paint and trigger a redraw.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap filling its bounds, cropped at the centre so the bitmap keeps its aspect ratio.
 */
public final class ScaledBitmapDrawable extends Drawable {
    public final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect source = new Rect();

    public ScaledBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            // Empty bounds draw nothing, which also keeps the divisions below from dividing by
            // zero.
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crop the side that is too long for the bounds' aspect ratio, keeping the centre.
        if ((long) width * bounds.height() > (long) height * bounds.width()) {
            // The products are taken in long so that large sizes can't overflow int. A 400x200
            // bitmap in 100x100 bounds is too wide: cropped is 200, so the source runs from x 100
            // to 300.
            int cropped = (int) ((long) height * bounds.width() / bounds.height());
            source.set((width - cropped) / 2, 0, (width + cropped) / 2, height);
        } else {
            int cropped = (int) ((long) width * bounds.height() / bounds.width());
            source.set(0, (height - cropped) / 2, width, (height + cropped) / 2);
        }
        canvas.drawBitmap(bitmap, source, bounds, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Opaque only when the bitmap has no alpha channel and the paint is fully opaque.
        return bitmap.hasAlpha() || paint.getAlpha() < 255 ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }
}
