/*
 * Wraps a Context so callers can load drawables by resource id; getDrawable throws
 * Resources.NotFoundException for an id that does not exist.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawable resources with the application context.
 */
public final class DrawableProvider {
    public final Context context;

    public DrawableProvider(Context context) {
        this.context = context;
    }

    public Drawable getDrawable(int resId) {
        return context.getDrawable(resId);
    }
}
