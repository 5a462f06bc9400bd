/*
 * Computes the view's outline from the animator's current fraction each time the system asks,
 * which happens whenever the view's outline is invalidated. The four edges and the corner radius
 * are interpolated linearly, so the outline moves only as often as it is invalidated during the
 * animation.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline that follows a running animator: a rounded rect moving from one rect to another while
 * its corner radius moves from the start radius to the end radius.
 */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final RectF from;
    public final RectF to;
    public final ValueAnimator animator;
    public final float startRadius;
    public final float endRadius;

    public ClipOutlineProvider(RectF from, RectF to, ValueAnimator animator, float startRadius, float endRadius) {
        this.from = from;
        this.to = to;
        this.animator = animator;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The fraction is 0 at the start and 1 at the end, though an overshooting interpolator can
        // push it outside that range.
        float t = this.animator.getAnimatedFraction();
        // Each edge is from + (to - from) * t; for example, left 0 to 100 at t 0.25 gives 25.
        float left = this.from.left + (this.to.left - this.from.left) * t;
        float top = this.from.top + (this.to.top - this.from.top) * t;
        float right = this.from.right + (this.to.right - this.from.right) * t;
        float bottom = this.from.bottom + (this.to.bottom - this.from.bottom) * t;
        // The radius follows the same rule; for example, 8 to 24 at t 0.5 gives 16.
        float radius = this.startRadius + (this.endRadius - this.startRadius) * t;
        // The edges round to whole pixels because setRoundRect takes ints, while the radius stays
        // a float.
        outline.setRoundRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom), radius);
    }
}
