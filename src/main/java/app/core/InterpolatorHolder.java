/*
 * Re-exports three curves from Interpolators under other names, so both names refer to the same
 * shared instances and behave identically.
 */
package app.core;

import android.view.animation.Interpolator;

/** Interpolators of view animations: the standard curve, and the curves of views entering and leaving. */
public final class InterpolatorHolder {
    public static final Interpolator INTERPOLATOR = Interpolators.standard;
    public static final Interpolator enter = Interpolators.ENTER;
    public static final Interpolator exit = Interpolators.EXIT;

    private InterpolatorHolder() {
    }
}
