/*
 * Draws a filled rounded rectangle into boundsF, a float copy of the bounds that is shrunk by the
 * shadow insets when insetForPadding is set. onBoundsChange refreshes boundsF and draw only reads
 * it. So after changing padding, radius or either inset flag, a caller must call
 * updateBounds(null) for the change to show.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Rounded rectangle card background, inset for the shadow padding when asked. */
public class RoundedBackground extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();
    public float radius;
    /** The maximum elevation the insets are reserved for. */
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius = true;

    public RoundedBackground(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    /** Recomputes the drawn rectangle from the given bounds, or the current ones when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (insetForPadding) {
            float v = ShadowPadding.vertical(padding, radius, insetForRadius);
            float h = ShadowPadding.horizontal(padding, radius, insetForRadius);
            // Shrinks each side by its amount: h comes off left and right, v off top and bottom,
            // so a 100-wide bound with h 6 draws 88 wide.
            boundsF.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the color, since the rounded corners leave pixels
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
