/*
 * Holds shared ImageTransition constants and a helper that reads a bitmap config from image
 * options. EMPTY_VALUE and NULL_VALUE both wrap null, and TRUE_VALUE and NULLABLE_TRUE_VALUE both
 * wrap true, yet each is a separate instance, so comparing by identity tells them apart.
 */
package app.core;

import android.graphics.Bitmap;

public abstract class ImageConfigs {
    public static final ImageTransition DEFAULT_CONFIG = new ImageTransition(ConfigDefaults.VALUE);
    public static final ImageTransition DEFAULT_SETTING = new ImageTransition(BitmapDefaults.CONFIG);

    public static final ImageTransition EMPTY_VALUE = new ImageTransition(null);
    public static final ImageTransition TRUE_VALUE = new ImageTransition(true);
    public static final ImageTransition NULL_VALUE = new ImageTransition(null);
    public static final ImageTransition NULLABLE_TRUE_VALUE = new ImageTransition(true);
    public static final ImageTransition FALSE_VALUE = new ImageTransition(false);

    public static final Bitmap.Config toBitmapConfig(ImageOptions options) {
        // DelayUtils.getValue is passed DEFAULT_SETTING along with the options, and its result is
        // cast to Bitmap.Config.
        return (Bitmap.Config) DelayUtils.getValue(options, DEFAULT_SETTING);
    }
}
