/*
 * Wraps a bitmap as a cached image. Width, height and size are read live from the bitmap, while
 * shareable is fixed at construction.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * An image backed by a bitmap.
 */
public final class BitmapImage implements CachedImage {
    public final Bitmap bitmap;
    public final boolean shareable;

    public BitmapImage(Bitmap bitmap, boolean shareable) {
        this.bitmap = bitmap;
        this.shareable = shareable;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public long getSize() {
        // Uses the allocation byte count, so a 100x100 ARGB_8888 bitmap reports 40,000 bytes, or
        // more if it reuses a larger allocation.
        return this.bitmap.getAllocationByteCount();
    }

    @Override
    public boolean isShareable() {
        return this.shareable;
    }
}
