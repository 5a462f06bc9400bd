/*
 * Holds a progress value between a start and an end state and can animate it towards the end.
 * Every progress change, whether set directly or by the animator, requests a new layout so the
 * children are placed for the new value.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that moves between a start and an end state; progress runs from 0 to 1. */
public class TransitionLayout extends FrameLayout {
    private float progress;
    /**
     * In milliseconds; it is read only when transitionToEnd builds its animator.
     */
    private int duration = 300;

    public TransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        requestLayout();
    }

    public void setTransitionDuration(int duration) {
        this.duration = duration;
    }

    public void transitionToEnd() {
        // Starts from the current progress, so a layout already at 0.6 covers the remaining 0.4
        // over the full duration.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 1f).setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }
}
