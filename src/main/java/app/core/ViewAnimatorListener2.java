/*
 * Applies each animated Float value of a ValueAnimator to the target's view. Mode 0 sets alpha;
 * any other mode sets scale X and Y to the same value, so scaling stays uniform. The animator must
 * produce Float values, or the cast throws.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FadeScaleTarget target;

    public ViewAnimatorListener2(FadeScaleTarget animationTarget, int i) {
        this.mode = i;
        this.target = animationTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                FadeScaleTarget animationTarget = this.target;
                animationTarget.getClass();
                // For example, an animator running from 0 to 1 fades the view from fully
                // transparent to opaque.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                animationTarget.view.setAlpha(floatValue);
                return;
            default:
                FadeScaleTarget scaleTarget = this.target;
                scaleTarget.getClass();
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = scaleTarget.view;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
        }
    }
}
