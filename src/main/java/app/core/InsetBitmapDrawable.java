/*
 * Draws its bitmap stretched into a rectangle inset on every side from the drawable's bounds, so
 * the image sits slightly inside its slot.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class InsetBitmapDrawable extends GrayableBitmapDrawable {
    /**
     * Starts as the bitmap's own size and is replaced on every bounds change.
     */
    public Rect bounds;
    public final float insetFraction = 0.041666657f;

    public InsetBitmapDrawable(final Bitmap bitmap) {
        super(bitmap);
        final Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.bounds = bounds;
    }

    @Override
    public final void draw(final Canvas canvas) {
        canvas.drawBitmap(this.bitmap, (Rect)null, this.bounds, this.paint);
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // The inset comes from the width alone and applies to all four sides. Bounds (0,0,96,96)
        // give n ≈ 3.99999, and truncation yields (3,3,92,92).
        final float n = (rect.right - rect.left) * this.insetFraction;
        this.bounds = new Rect((int)(rect.left + n), (int)(rect.top + n), (int)(rect.right - n), (int)(rect.bottom - n));
    }
}
