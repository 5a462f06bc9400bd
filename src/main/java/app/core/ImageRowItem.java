/*
 * Holds an immutable pair of a drawable and an animated flag for one row; both fields are set once
 * in the constructor and never change.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A list row showing one image; animated tells whether the drawable is already final, or a
 * placeholder to be replaced when loading finishes.
 */
public final class ImageRowItem implements ListItemBase {
    public final Drawable drawable;
    public final boolean animated;

    public ImageRowItem(Drawable drawable, boolean animated) {
        this.drawable = drawable;
        this.animated = animated;
    }
}
