/*
 * Makes RecyclerView smooth scrolls take 100 ms divided by the screen's dpi per pixel.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityDpiScaler extends androidx.recyclerview.widget.LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this gives 0.25 ms per pixel.
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    public DensityDpiScaler(Context context) {
        super(context);
    }
}
