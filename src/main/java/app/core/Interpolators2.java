/*
 * Provides three shared PathInterpolator easing curves built once when the class loads. The
 * emphasized curve joins two cubic segments from (0,0) to (1,1), and the decelerating and
 * accelerating curves are single cubics given by two control points each.
 */
package app.core;

import android.graphics.Path;
import android.view.animation.PathInterpolator;

public abstract class Interpolators2 {
    public static final PathInterpolator accelerateInterpolator;
    public static final PathInterpolator decelerateInterpolator;
    public static final PathInterpolator emphasizedInterpolator;

    static {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(0.05f, 0.0f, 0.133333f, 0.06f, 0.166666f, 0.4f);
        path.cubicTo(0.208333f, 0.82f, 0.25f, 1.0f, 1.0f, 1.0f);
        emphasizedInterpolator = new PathInterpolator(path);
        decelerateInterpolator = new PathInterpolator(0.05f, 0.7f, 0.1f, 1.0f);
        accelerateInterpolator = new PathInterpolator(0.3f, 0.0f, 0.8f, 0.15f);
    }
}
