/*
 * Gives the system a view outline taken from a RoundedImageView's clip path. The stored view is
 * used, not the view argument. The path is tried first as a convex outline. setConvexPath throws
 * IllegalArgumentException for a non-convex path, and the fallback then depends on whether the
 * view is rounded.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.RoundedImageView;

public final class RoundedImageOutlineProvider extends ViewOutlineProvider {

    public final RoundedImageView view;

    public RoundedImageOutlineProvider(RoundedImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        RoundedImageView imageView = this.view;
        Path path = imageView.clipPath;
        try {
            outline.setConvexPath(path);
        } catch (IllegalArgumentException unused) {
            // The clip path is not convex: fall back to a rounded rectangle or no outline.
            if (RoundedImageView.isRounded(imageView)) {
                // The rectangle spans left to left+width and paddingTop to paddingTop+height, e.g.
                // left 4, top padding 2, width 100 and height 50 give 4, 2, 104, 52.
                outline.setRoundRect(
                        imageView.left,
                        imageView.getPaddingTop(),
                        imageView.width + imageView.left,
                        imageView.getPaddingTop() + imageView.height,
                        imageView.radius);
            } else {
                outline.setEmpty();
            }
        }
    }
}
