/*
 * Supplies an oval outline for a RoundedImageView, centered in the view and sized by the image's
 * smaller dimension, so the view is clipped to a circle.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.RoundedImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {

    public final RoundedImageView imageView;

    public CircleOutlineProvider(RoundedImageView variable) {
        super();
        this.imageView = variable;
    }

    // Clips the view to a centered circle whose diameter is the smaller image dimension.
    @Override
    public final void getOutline(View view, Outline outline) {
        // d is the radius; e.g. an image of 100x60 in a 120x80 view gives d = 30 and oval bounds
        // 30,10 to 90,70.
        double d = Math.min(this.imageView.imageWidth, this.imageView.imageHeight) / 2.0d;
        outline.setOval((int) Math.ceil((this.imageView.getWidth() / 2.0d) - d), (int) Math.ceil((this.imageView.getHeight() / 2.0d) - d), (int) Math.ceil((this.imageView.getWidth() / 2.0d) + d), (int) Math.ceil((this.imageView.getHeight() / 2.0d) + d));
    }
}
