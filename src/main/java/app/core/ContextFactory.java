/*
 * Static helpers with no shared state: coroutine contexts are merged or newly built, drawables are
 * drawn into ARGB_8888 bitmaps, and errors go to the Android log under one tag.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import kotlin.coroutines.CoroutineContext;

// Small helpers: context combining, drawable-bitmap conversion and error logging.
public final class ContextFactory {
    public static CoroutineContext combine(CoroutineContext a, CoroutineContext b) {
        // Elements of b replace those of a that have the same key.
        return a.plus(b);
    }

    public static CoroutineContext defaultValue() {
        // Each call builds a new supervisor job with no parent.
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /** Draws the drawable into a new bitmap; size 0 keeps the drawable's own size. */
    public static Bitmap drawableToBitmap(Drawable drawable, int size, int mask) {
        // The drawable's own bitmap is returned, not a copy, so the caller shares it with the
        // drawable.
        if (size == 0 && drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes are -1 when the drawable has none, and Math.max turns that into 1, so
        // size 0 then gives a 1x1 bitmap; size 48 always gives 48x48.
        int width = size != 0 ? size : Math.max(1, drawable.getIntrinsicWidth());
        int height = size != 0 ? size : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setBounds leaves the passed drawable with these bounds after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmap(Drawable drawable, int size, int mask) {
        // Bitmap.createBitmap throws IllegalArgumentException when size is 0.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Drawable toDrawable(WallpaperImage image, Resources resources) {
        return new BitmapDrawable(resources, image.bitmap);
    }

    public static void logError(String message) {
        Log.e("Launcher", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Launcher", message, error);
    }
}
