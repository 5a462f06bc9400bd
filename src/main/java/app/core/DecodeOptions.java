/*
 * Immutable bundle of one decode's settings, stored as passed; scale and precision are plain ints
 * whose values this class does not check.
 */
package app.core;

import android.content.Context;

/**
 * Options of one image decode: the context, the target size, how the image is fitted to it
 * (scale), whether the size must be met exactly (precision) and the request's extra options.
 */
public final class DecodeOptions {
    public final Context context;
    public final ImageSize size;
    public final int scale;
    public final int precision;
    public final ImageOptions extras;

    /**
     * Nothing is copied, so the size and extras objects are shared with the caller.
     */
    public DecodeOptions(Context context, ImageSize size, int scale, int precision, ImageOptions extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }
}
