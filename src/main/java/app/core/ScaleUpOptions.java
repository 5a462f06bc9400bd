/*
 * Returns the options as a Bundle for starting the activity, built from the view's measured size.
 * The view must have been measured, since an unmeasured view gives zero sizes and a zero-sized
 * start area.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

/**
 * Activity options for starting an activity from a launcher view: a scale-up from the view, or
 * a slide when there is no view.
 */
public final class ScaleUpOptions {
    private ScaleUpOptions() {
    }

    public static Bundle makeScaleUpOptions(Context ctx, View view) {
        ActivityOptions options;
        if (view != null) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // The scale-up starts from a square of the shorter side, centred along the longer
            // one. A 200x100 view starts from the 100x100 area at x = 50.
            if (width >= height) {
                // Equal sides give an offset of 0 and use the whole view.
                options = ActivityOptions.makeScaleUpAnimation(view, (width - height) / 2, 0, height, height);
            } else {
                // A 100x300 view starts from the 100x100 area at y = 100.
                options = ActivityOptions.makeScaleUpAnimation(view, 0, (height - width) / 2, width, width);
            }
        } else {
            // With no source view there is nothing to scale from, so a slide animation is used
            // instead.
            options = ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_bottom, R.anim.slide_out_top);
        }
        return options.toBundle();
    }
}
