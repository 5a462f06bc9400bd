/*
 * Chooses the bitmap config for image requests once, when the class loads; the class can't be
 * instantiated.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Default bitmap settings of image requests: hardware bitmaps where the platform has them
 * (API 26+), else ARGB_8888.
 */
public final class BitmapDefaults {
    public static final Bitmap.Config CONFIG =
            Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;

    private BitmapDefaults() {
    }
}
