/*
 * Subclasses supply both the interpolated value and getProgress from the same motion model.
 */
package app.core;

import android.view.animation.Interpolator;

/**
 * Interpolator driven by a motion model, which also reports the model's progress.
 */
public abstract class MotionInterpolator implements Interpolator {
    public abstract float getProgress();
}
