/*
 * Wraps a drawable in a new ImageWrapper on each call.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Image helpers. */
public abstract class Images {
    public static ImageWrapper asImage(Drawable drawable) {
        return new ImageWrapper(drawable);
    }
}
