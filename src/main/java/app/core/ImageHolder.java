/*
 * Plain holder whose view is fixed at construction and never reassigned.
 */
package app.core;

import android.view.View;

/** Holds the image view a click handler reacts to. */
public final class ImageHolder {
    public final View imageView;

    public ImageHolder(View imageView) {
        this.imageView = imageView;
    }
}
