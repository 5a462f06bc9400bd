/*
 * A base drawable that paints a flat background and records the centre of its bounds for
 * subclasses. onBoundsChange keeps centerX and centerY current. draw paints only the background,
 * so a subclass that calls it first gets its content on top. Alpha and colour filter reach only
 * the background paint.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawable that fills its bounds with one background colour; subclasses draw their content on
 * top, placed around centerX and centerY.
 */
public class WidgetOffer extends Drawable {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerX;
    public float centerY;

    public WidgetOffer(int backgroundColor) {
        backgroundPaint.setColor(backgroundColor);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The exact centre keeps fractions; for example, bounds 101 px wide starting at 0 give
        // centerX 50.5.
        centerX = bounds.exactCenterX();
        centerY = bounds.exactCenterY();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), backgroundPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, so it is never treated as fully opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
