/*
 * Holds the shared state for CachedDrawable instances: a bitmap, its size, insets, scale, a
 * configuration mask and a wrapped state. newDrawable passes this state to a new CachedDrawable
 * with zero insets and scale 1.0.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class DrawableState2 extends Drawable.ConstantState {
    public int configChanges;
    public Drawable.ConstantState delegateState;
    public int insetLeft;
    public int height;
    public int insetTop;
    public float scale;
    public int width;
    public int insetRight;
    public int insetBottom;
    public Bitmap bitmap;

    public final Drawable newDrawable() {
        return new CachedDrawable(null, 0, 0, 0, 0, 1.0F, false, this);
    }

    public final int getChangingConfigurations() {
        return this.configChanges;
    }

    public final boolean canApplyTheme() {
        return true;
    }
}
