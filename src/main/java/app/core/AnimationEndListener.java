/*
 * Animator listener that picks its work by caseId. Case 6 refreshes a scrollbar drag controller's
 * visibility, and any other id runs the callback when it is a Runnable.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs a follow-up when an animation ends; caseId picks the follow-up. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int caseId;
    public final Object callback;

    /**
     * Here callback is null, so any caseId other than 6 does nothing when the animation ends.
     */
    public AnimationEndListener(int caseId, Object target) {
        this(target, caseId, null);
    }

    public AnimationEndListener(Object target, int caseId, Object callback) {
        this.target = target;
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With case 6 the target must be a ScrollbarDragController, or the cast throws
        // ClassCastException.
        if (caseId == 6) {
            ((ScrollbarDragController) target).updateVisibility();
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
