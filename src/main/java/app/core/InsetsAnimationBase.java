/*
 * Abstract base whose three settings are final and fixed at construction, so each instance
 * describes one unchanging animation setup; subclasses supply the behaviour.
 */
package app.core;

import android.view.animation.Interpolator;

/**
 * Base of the window insets animation implementations: which inset types move, the interpolator
 * and the duration in milliseconds.
 */
public abstract class InsetsAnimationBase {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
