/*
 * Draws bitmaps through one Paint kept on the holder and shared by every painter built on that
 * holder. draw sets filtering on that paint before each call, and drawMasked switches it to DST_IN
 * mode for one draw and then restores the previous mode.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;

/** Draws bitmaps onto a canvas with the holder's shared paint. */
public final class BitmapPainter {
    public final Canvas canvas;
    public final ActivityHolder3 holder;

    public BitmapPainter(Canvas canvas, ActivityHolder3 holder) {
        this.canvas = canvas;
        this.holder = holder;
        // The paint is created only when the holder has none, so later painters reuse it and see
        // its current settings.
        if (holder.paint == null) holder.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Draws bitmap into dst (the whole canvas when null), filtered when asked. */
    public void draw(Bitmap bitmap, Rect dst, boolean filter) {
        Paint paint = (Paint) holder.paint;
        paint.setFilterBitmap(filter);
        // A null source rect draws the whole bitmap, scaled to fit dst.
        canvas.drawBitmap(bitmap, null, dst != null ? dst : new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
    }

    /** Bitmap's bounds placed at (left, top); mask and flags are the call's defaults. */
    public static Rect createRect(Bitmap bitmap, int mask, int flags, int left, int top) {
        // For a 20x10 bitmap placed at (5, 3), the rect is (5, 3, 25, 13).
        return new Rect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    /** Keeps what was drawn only where mask is opaque. */
    public static void drawMasked(BitmapPainter painter, Bitmap mask, Rect rect, int flags) {
        Paint paint = (Paint) painter.holder.paint;
        Xfermode old = paint.getXfermode();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        painter.canvas.drawBitmap(mask, null, rect, paint);
        paint.setXfermode(old);
    }
}
