/*
 * Picks once, by API level, which bitmap configs are allowed, and gives access to the hardware
 * config.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Build;

// Bitmap configs the image pipeline decodes to; HARDWARE exists from API 26.
public final class BitmapConfigs {
    public static final Bitmap.Config[] SUPPORTED = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    public static Bitmap.Config hardware() {
        // HARDWARE does not exist below API 26, so this must only be called from 26 on.
        return Bitmap.Config.HARDWARE;
    }
}
