/*
 * Holds the shared state for StateDrawable instances: shape, paint, bitmap, tint settings and
 * flags live here, and every drawable built from it reads these same fields.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CachedDrawableState extends Drawable.ConstantState {
    public ShapeState shape;
    public Paint paint;
    public int changingConfigs;
    public Bitmap bitmap;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    public boolean filterBitmap;
    public boolean antiAlias;
    public boolean autoMirrored;
    public int iconSize;

    @Override
    public Drawable newDrawable() {
        return new StateDrawable(this);
    }

    /**
     * Both overloads ignore Resources and wrap this same object, so changing a field reaches every
     * drawable already made from it.
     */
    @Override
    public Drawable newDrawable(Resources res) {
        return new StateDrawable(this);
    }

    /**
     * Reports the stored changingConfigs mask unchanged.
     */
    @Override
    public int getChangingConfigurations() {
        return this.changingConfigs;
    }

}
