/*
 * Runs in a single step. For each ring it adds a drawable to the parent's overlay and starts a
 * value animator. The animator's updates set that drawable's bounds and alpha, and its end removes
 * the drawable again. The view must have a ViewGroup parent, and the rings are placed in the
 * parent's coordinates, as the overlay is.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import dralalio.launcher.R;

/**
 * Coroutine body that plays rippling rings around a view: each ring is a disc of the theme's
 * ripple colour drawn on the parent's overlay, growing from the view's centre to size px across
 * duration ms while fading out. The rings start evenly spaced within duration. Returns once
 * the animation is started.
 */
public final class FabRippleAnimation extends SuspendLambda implements BinaryFunction {
    public final View view;
    public final float size;
    public final long duration;
    public final int rings;

    public FabRippleAnimation(View view, float size, long duration, int rings, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.view = view;
        this.size = size;
        this.duration = duration;
        this.rings = rings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object scope) {
        return new FabRippleAnimation(this.view, this.size, this.duration, this.rings, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FabRippleAnimation) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.checkResult(result);
        ViewGroup parent = (ViewGroup) this.view.getParent();
        ViewGroupOverlay overlay = parent.getOverlay();
        int color = ColorResolver.resolveColor(this.view.getContext(), R.attr.onBackgroundRippleColor, null, 6);
        // The centre comes from the view's layout position in its parent, so any translation of
        // the view is not included.
        float centerX = this.view.getLeft() + this.view.getWidth() / 2f;
        float centerY = this.view.getTop() + this.view.getHeight() / 2f;
        for (int i = 0; i < this.rings; i++) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(color);
            overlay.add(ring);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(this.duration);
            // Multiplying before dividing keeps the spacing in whole milliseconds: a duration of
            // 900 with 3 rings gives delays of 0, 300 and 600. With zero rings the loop never
            // runs, so this division is never reached.
            animator.setStartDelay(this.duration * i / this.rings);
            animator.addUpdateListener(a -> {
                float fraction = (float) a.getAnimatedValue();
                // The radius grows with the fraction while the alpha falls. For example, size 200
                // at fraction 0.5 gives radius 50 and alpha 127.
                int radius = (int) (this.size / 2f * fraction);
                ring.setBounds((int) centerX - radius, (int) centerY - radius, (int) centerX + radius, (int) centerY + radius);
                ring.setAlpha((int) (255 * (1f - fraction)));
            });
            // Removing each ring at its end stops finished rings from piling up on the overlay.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    overlay.remove(ring);
                }
            });
            animator.start();
        }
        return UnitResult.INSTANCE;
    }
}
