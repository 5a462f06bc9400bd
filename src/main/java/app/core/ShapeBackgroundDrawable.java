/*
 * Creates Material shape drawables whose elevation overlay is set up from the theme, so the fill
 * is composited with the overlay colour for the current elevation. Its setters forward fill
 * colour, elevation and a ShapeAppearanceSpec to MaterialShapeDrawable.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

/** A shaped background whose colour follows the theme's elevation overlay. */
public final class ShapeBackgroundDrawable extends MaterialShapeDrawable {

    public static ShapeBackgroundDrawable create(Context context, float elevation, ColorStateList fillColor) {
        ShapeBackgroundDrawable drawable = new ShapeBackgroundDrawable();
        drawable.initializeElevationOverlay(context);
        // A null fill colour leaves the drawable's default fill in place.
        if (fillColor != null) {
            drawable.setFillColor(fillColor);
        }
        drawable.setElevation(elevation);
        return drawable;
    }

    public void setFillColorList(ColorStateList color) {
        setFillColor(color);
    }

    public void applyElevation(float elevation) {
        setElevation(elevation);
    }

    /**
     * Overloads the platform setter to take a spec. The spec is built into a fresh model on every
     * call.
     */
    public void setShapeAppearanceModel(ShapeAppearanceSpec spec) {
        setShapeAppearanceModel(spec.build());
    }
}
