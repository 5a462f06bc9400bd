/*
 * One listener class serves several animators, and caseId decides how target is cast and what each
 * frame's value drives.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

/** Applies an animator's value: 0 and 1 the scrollbar's press ease, 2 a ripple's radius. */
public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final ValueAnimator animator;
    public final int caseId;

    public ScrollAnimatorListener(Object target, ValueAnimator animator, int caseId) {
        this.target = target;
        this.animator = animator;
        this.caseId = caseId;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example from ValueAnimator.ofFloat, or this
        // cast fails.
        float value = (Float) animation.getAnimatedValue();
        if (caseId == 2) {
            ((GradientDrawable) target).setGradientRadius(value);
        } else {
            ScrollbarDragController controller = (ScrollbarDragController) target;
            controller.scrollEase = value;
            // Bounds are recomputed right after the ease changes, so the scrollbar's drawn size
            // follows each frame.
            controller.updateBounds(true);
        }
    }
}
