/*
 * Drives a ParallaxTiltController from an animator's float value in one of two modes chosen at
 * construction, and applies the tilt again after each step.
 */
package app.core;

import android.animation.ValueAnimator;

/**
 * Animator step of a {@link ParallaxTiltController}: kind 0 is the idle wander, which circles
 * the base rotation; kind 1 is the recenter glide, which fades out the sensor tilt.
 */
public final class TiltUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /** Radius of the idle wander, in degrees. */
    private static final float WANDER_DEGREES = 2f;

    public final ParallaxTiltController controller;
    public final int kind;

    public TiltUpdateListener(ParallaxTiltController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ParallaxTiltController controller = this.controller;
        float value = (Float) animator.getAnimatedValue();
        // Any kind other than 0 takes the recenter branch.
        if (this.kind == 0) {
            // value is an angle running over a full turn
            controller.baseRotationX = (float) Math.sin(value) * WANDER_DEGREES;
            controller.baseRotationY = (float) Math.cos(value) * WANDER_DEGREES;
        } else {
            // The factor compounds across frames. Starting from 10, values 0.25 and then 0.5 give
            // 7.5 and then 3.75, and value 1 sets the angle to zero.
            float keep = 1f - value;
            controller.angleX *= keep;
            controller.angleY *= keep;
        }
        controller.applyTilt();
    }
}
