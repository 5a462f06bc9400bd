/*
 * Static-only helper with no state, so it cannot be instantiated.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

// Turns a loaded image into a drawable.
public final class ImageDrawables {
    private ImageDrawables() {
    }

    /**
     * A Bitmap is wrapped with the given resources so density applies. Anything else is cast to
     * Drawable: other types throw ClassCastException, and null is returned as null.
     */
    public static Drawable toDrawable(Object image, Resources resources) {
        if (image instanceof Bitmap) {
            return new BitmapDrawable(resources, (Bitmap) image);
        }
        return (Drawable) image;
    }
}
