/*
 * Helpers that send window-insets animation events down a view tree. A view takes part by holding
 * an InsetsListenerTag under a fixed tag id, and getAnimationCallback pulls the InsetsCallback out
 * of it. The stop, progress and start dispatchers walk depth-first and stop descending at the
 * first view that has a callback, so nested callbacks below it are skipped. Apply-insets dispatch
 * keeps descending and uses a started flag to limit prepare calls. The three shared interpolators
 * are static and can be reused by any caller.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import dralalio.launcher.R;

import java.util.List;

public final class InsetsAnimationUtils extends InsetsAnimationBase {
    /**
     * The second control point has y = 1.1, so the curve rises past 1.0 before it settles, giving
     * a slight overshoot.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final FastOutLinearInInterpolator defaultCallback = new FastOutLinearInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public InsetsAnimationUtils(int i, Interpolator interpolator, long j) {
        super(i, interpolator, j);
    }

    /**
     * Once a view's callback is released, its children are not visited. Views that are not
     * ViewGroups and have no callback end the walk on that branch.
     */
    public static void stopAnimations(View view, WindowInsetsAnimationCompat defaultInsetsAnimationCallback) {
        InsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.release();
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                stopAnimations(viewGroup.getChildAt(i), defaultInsetsAnimationCallback);
            }
        }
    }

    /**
     * Every callback on the path gets the new target insets. Because started is passed down by
     * value, prepare runs only for the highest callback on each branch, and sibling branches each
     * decide on their own.
     */
    public static void dispatchApplyInsets(View view, WindowInsetsAnimationCompat state, WindowInsets windowInsets, boolean started) {
        InsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.target = windowInsets;
            if (!started) {
                animationCallback.prepare();
                started = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchApplyInsets(viewGroup.getChildAt(i), state, windowInsets, started);
            }
        }
    }

    /**
     * The animations list goes to the first callback found on each branch. Children of that view
     * receive no progress.
     */
    public static void dispatchProgress(View view, WindowInsetsCompat state, List animations) {
        InsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.bindViews(state, animations);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), state, animations);
            }
        }
    }

    /**
     * Returns null when there is no tag or when the tag is of any other type, and callers treat
     * that view as a plain container.
     */
    public static InsetsCallback getAnimationCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsListenerTag) {
            return ((InsetsListenerTag) tag).callback;
        }
        return null;
    }

    /**
     * When an apply-window-insets listener tag is set, the insets come back unchanged and the
     * view's own onApplyWindowInsets is skipped.
     */
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    /**
     * Like dispatchProgress, it hands the bounds only to the first callback on each branch.
     */
    public static void dispatchAnimationStart(View view, WindowInsetsAnimationCompat state, WindowInsetsAnimationCompat.BoundsCompat animation) {
        InsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.identity(animation);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchAnimationStart(viewGroup.getChildAt(i), state, animation);
            }
        }
    }
}
