/*
 * Builds an ImageView from a drawable resource and adds it to the container passed as the second
 * argument of invoke; the first argument is not read. kind only decides the layout, and every call
 * returns UnitResult.INSTANCE.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Content of a dialog that shows one large image: adds an image view with the drawable to the
 * dialog's content container. Kind 1 fits the image to the container's width.
 */
public final class ImageSpec implements TwoArgFunction {
    public final int drawableRes;
    public final int kind;

    // Size spec of an image to render; extra is unused here.
    public ImageSpec(int drawableRes, int kind, int extra) {
        this(drawableRes, kind);
    }

    public ImageSpec(int drawableRes, int kind) {
        this.drawableRes = drawableRes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        // A second argument that is not a ViewGroup throws ClassCastException.
        ViewGroup container = (ViewGroup) view;
        ImageView image = new ImageView(container.getContext());
        image.setImageResource(this.drawableRes);
        if (this.kind == 1) {
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Width follows the container while height wraps, and the adjusted bounds let the
            // height track the image's aspect ratio.
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Other kinds add the view with the container's default layout parameters and no
            // scaling settings.
            container.addView(image);
        }
        return UnitResult.INSTANCE;
    }
}
