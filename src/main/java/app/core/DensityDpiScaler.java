package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityDpiScaler extends DensityScalerBase {
    @Override
    public final float getScalePercent(DisplayMetrics displayMetrics) {
        return 100.0f / ((float) displayMetrics.densityDpi);
    }

    public DensityDpiScaler(Context context) {
        super(context);
    }
}
