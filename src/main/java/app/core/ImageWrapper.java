/*
 * Immutable holder of one drawable, set once at construction.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A decoded image. */
public final class ImageWrapper {
    public final Drawable drawable;

    public ImageWrapper(Drawable drawable) {
        this.drawable = drawable;
    }
}
