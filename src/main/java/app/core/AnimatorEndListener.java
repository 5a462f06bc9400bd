/*
 * Animator listener that acts only when caseId is 2; every other id ends silently.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs a follow-up when an animation ends; case 2 starts the purchase card's idle motion. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int caseId;
    /**
     * Must be an UnlockedPurchaseView when caseId is 2, or the cast throws ClassCastException.
     */
    public final Object target;

    public AnimatorEndListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (caseId == 2) {
            ((UnlockedPurchaseView) target).animateIn();
        }
    }
}
