/*
 * Keeps a child visible while its animation plays, then ends the parent's view transition for it.
 * The constructor posts this object as a Runnable on the parent, and each drawn frame calls
 * getTransformation, which sets pending. Each run either reposts, when a frame was drawn and the
 * animation has not ended, or calls endViewTransition and sets removed. So removal follows either
 * the animation's end or two runs with no frame drawn between them.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedRemovalAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean pending = true;
    public boolean ended;
    public boolean removed;

    public DelayedRemovalAnimation(Animation animation, ViewGroup parent, View child) {
        super(false);
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.pending = true;
        if (this.ended) {
            // Once ended, it keeps requesting frames until run has ended the transition.
            return !this.removed;
        } else {
            if (!super.getTransformation(currentTime, outTransformation)) {
                this.ended = true;
                ViewTransitions.onAnimationFinished(this.parent, this);
            }

            return true;
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.pending = true;
        if (this.ended) {
            return !this.removed;
        } else {
            if (!super.getTransformation(currentTime, outTransformation, scale)) {
                this.ended = true;
                ViewTransitions.onAnimationFinished(this.parent, this);
            }

            return true;
        }
    }

    @Override
    public final void run() {
        if (!this.ended && this.pending) {
            this.pending = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.child);
            this.removed = true;
        }

    }
}
