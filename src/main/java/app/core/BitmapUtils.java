/*
 * Offers toBitmap, which avoids a copy when the drawable already wraps a bitmap and otherwise
 * renders the drawable once.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers.
 */
public interface BitmapUtils {

    /**
     * The drawable at its intrinsic size: a BitmapDrawable's own bitmap, else a new ARGB_8888
     * bitmap the drawable is drawn into.
     */
    static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, so changes to it show in the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Rect old = drawable.copyBounds();
        // Bounds are saved first and restored after drawing, so the drawable keeps its placement
        // elsewhere.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }
}
