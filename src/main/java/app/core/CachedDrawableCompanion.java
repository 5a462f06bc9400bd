/*
 * Builds cached drawables with a blurred shadow. The icon is first rendered into a bitmap padded
 * by the shadow radius. The blurred alpha of that bitmap is then painted in the shadow colour
 * underneath the icon, and the result replaces the drawable's bitmap.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * Factory for {@link CachedDrawable}s drawn over the wallpaper: the icon is rendered once with a
 * soft shadow around it so it stays readable on any background.
 */
public final class CachedDrawableCompanion {
    /** Blur radius of the shadow, in dp. */
    private static final float SHADOW_RADIUS_DP = 2f;

    /** Renders the drawable resource at full size with the wallpaper shadow colour. */
    public static CachedDrawable createDrawable(CachedDrawableCompanion companion, int resId, Context context) {
        // Renders the resource drawable at scale 1, using the shadow colour taken from the theme.
        int shadowColor = ColorResolver.resolveColor(context, R.attr.shadowColorOnWallpaper, null, 6);
        return create(context.getDrawable(resId), context, 1f, shadowColor);
    }

    /** Renders icon at scale, padded by the shadow radius, with a blurred shadow of shadowColor. */
    public static CachedDrawable create(Drawable icon, Context context, float scale, int shadowColor) {
        // The radius in pixels is 2 dp times the density, so 6 pixels at density 3, and every side
        // gains 6 pixels of room for the blur.
        float radius = SHADOW_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        int pad = (int) Math.ceil(radius);
        CachedDrawable drawable = new CachedDrawable(icon, pad, pad, pad, pad, scale, false, null);
        Bitmap source = drawable.state.bitmap;
        // When nothing could be rendered, the drawable is returned as it is, without a shadow.
        if (source != null) {
            Paint blur = new Paint(Paint.ANTI_ALIAS_FLAG);
            blur.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            int[] offset = new int[2];
            // extractAlpha returns the blurred mask and writes into offset where its top-left lies
            // relative to the source; the shadow is drawn there.
            Bitmap alpha = source.extractAlpha(blur, offset);
            Bitmap shadowed = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shadowed);
            Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadow.setColor(shadowColor);
            canvas.drawBitmap(alpha, offset[0], offset[1], shadow);
            // The icon is drawn last so it sits on top of its shadow.
            canvas.drawBitmap(source, 0, 0, null);
            alpha.recycle();
            // Only the bitmap is swapped; the reported width and height stay those of the padded
            // render.
            drawable.state.bitmap = shadowed;
        }
        return drawable;
    }
}
