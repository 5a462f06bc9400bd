/*
 * Adds no drawing logic; it holds three public, mutable references, all null until something
 * assigns them.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * Drawable that plays an animation: its progress comes from progressAnimator and is applied to
 * rootLayer as updateMode says.
 */
public abstract class AnimDrawable extends Drawable {
    public UpdateMode updateMode;
    public LayerGroup rootLayer;
    public ProgressSource progressAnimator;
}
