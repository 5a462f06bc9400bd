/*
 * Abstract callback whose lifecycle hooks default to doing nothing: prepare and release are empty
 * and identity returns the bounds it was given unchanged, so a subclass must only implement
 * bindViews. target is public, mutable and null until assigned.
 */
package app.core;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Receives the steps of a window insets animation run for a view: prepare before it starts,
 * identity when it starts (returning the bounds to animate within), bindViews on every frame and
 * release when it ends. target holds the insets dispatched before the animation.
 */
public abstract class InsetsCallback {
    public WindowInsets target;

    public void prepare() {
    }

    public WindowInsetsAnimationCompat.BoundsCompat identity(WindowInsetsAnimationCompat.BoundsCompat bounds) {
        return bounds;
    }

    /** Called with the current insets and the running animations; returns the insets left. */
    public abstract WindowInsetsCompat bindViews(WindowInsetsCompat insets, List animations);

    public void release() {
    }
}
