/*
 * Draws a drawable into a new ARGB_8888 bitmap of the requested width.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Renders drawables into bitmaps. */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    /** Bit 2 of mask: the height takes the width, else the drawable's own height. */
    public static Bitmap render(Drawable drawable, int width, int mask) {
        // Drawables without an intrinsic height report -1, so the floor of 1 keeps the bitmap size
        // valid; mask 2 with width 48 gives a 48 x 48 bitmap.
        int height = (mask & 2) != 0 ? width : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        // Puts the saved bounds back so other users of the drawable keep their layout.
        drawable.setBounds(old);
        return bitmap;
    }
}
