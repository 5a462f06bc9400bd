package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

/**
 * Animation listener that, once the animation ends, posts follow-up work for the child view on its container.
 */
public final class ViewRemovalListener implements Animation.AnimationListener {
    public final View childView;
    public final Runnable callback;
    public final ViewGroup container;
    public final Target target;

    public ViewRemovalListener(Target target, ViewGroup container, View childView, Runnable callback) {
        this.target = target;
        this.container = container;
        this.childView = childView;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Verbose-level check; the target's string form is built and discarded.
        if (Logs.isLoggable(2)) {
            Objects.toString(target);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal is posted rather than run inline, so it happens after the animation callback
        // returns.
        container.post(new RemovalRunnable(container, childView, callback, 3));
        if (Logs.isLoggable(2)) {
            Objects.toString(target);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
