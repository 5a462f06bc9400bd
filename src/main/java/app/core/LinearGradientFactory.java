/*
 * Builds a linear gradient shader for a ShapeDrawable whose endpoints are given as fractions of
 * the drawable's size, so the gradient keeps its direction when the bounds change.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class LinearGradientFactory extends ShapeDrawable.ShaderFactory
{
    public final float x0Ratio;
    public final float y0Ratio;
    public final float x1Ratio;
    public final float y1Ratio;
    public final int[] colors;

    public LinearGradientFactory(float x0Ratio, float y0Ratio, float x1Ratio, float y1Ratio, int[] colors) {
        this.x0Ratio = x0Ratio;
        this.y0Ratio = y0Ratio;
        this.x1Ratio = x1Ratio;
        this.y1Ratio = y1Ratio;
        this.colors = colors;
    }

    /**
     * Each ratio scales its own axis, e.g. width 200 with x0Ratio 0.25 gives x0 = 50. Null
     * positions spread the colors evenly, and CLAMP repeats the edge colors beyond the endpoints.
     */
    @Override
    public final Shader resize(int width, int height) {
        return new LinearGradient(width * x0Ratio, height * y0Ratio, width * x1Ratio, height * y1Ratio, colors, null, Shader.TileMode.CLAMP);
    }
}
