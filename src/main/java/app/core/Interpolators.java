/*
 * Holds shared, stateless interpolator instances created once at class load, so callers reuse the
 * same objects rather than building curves for each animation. Each PathInterpolator takes the two
 * cubic Bézier control points (x1, y1, x2, y2) of a curve whose ends are fixed at (0,0) and (1,1).
 */
package app.core;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Shared easing curves for view and value animations.
 */
public final class Interpolators {
    /** Material standard curve: quick start, gentle settle. */
    public static final Interpolator standard = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    /**
     * Platform ease-in-out curve: slow at both ends and fastest in the middle.
     */
    public static final Interpolator DEFAULT = new AccelerateDecelerateInterpolator();
    /** Curve for views coming in: starts at full speed and slows down. */
    public static final Interpolator ENTER = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    /** Curve for views leaving: starts slowly and leaves at full speed. */
    public static final Interpolator EXIT = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /**
     * The same instance as EXIT, so fading out follows the leaving curve.
     */
    public static final Interpolator fadeOut = EXIT;
    /**
     * Starts slowly and keeps speeding up until the end.
     */
    public static final Interpolator accelerate = new AccelerateInterpolator();
    /**
     * Starts fast and keeps slowing down until the end.
     */
    public static final Interpolator decelerate = new DecelerateInterpolator();
    /** Fast response for touch feedback. */
    public static final Interpolator pressInterpolator = new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);

    private Interpolators() {
    }
}
