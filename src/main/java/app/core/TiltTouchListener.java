/*
 * Turns touch events on a view into tilt for a ParallaxTiltController. Down records the start
 * sample and pauses the idle animation. Each move sets the controller's over-scroll from the
 * offset since down and applies the tilt again. Up or cancel turns the tracked velocity into start
 * velocities for the two springs and hands the release to the controller. The four samples and the
 * controller's velocity tracker are state shared across the calls of one gesture.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets drags tilt the view of a {@link ParallaxTiltController} and springs it back on release,
 * carrying the fling velocity into the springs.
 */
public final class TiltTouchListener implements View.OnTouchListener {
    public final ParallaxTiltController controller;
    public final TouchSample start;
    public final TouchSample current;
    public final TouchSample last;
    public final TouchSample fling;
    public final float density;

    public TiltTouchListener(ParallaxTiltController controller, TouchSample start, TouchSample current,
            TouchSample last, TouchSample fling, float density) {
        this.controller = controller;
        this.start = start;
        this.current = current;
        this.last = last;
        this.fling = fling;
        this.density = density;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ParallaxTiltController controller = this.controller;
        // Every event, down included, feeds the tracker, so the release velocity covers the whole
        // gesture.
        controller.velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.start.set(event);
                this.last.set(event);
                controller.paused = true;
                controller.idleAnimator.pause();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The previous current sample is saved into last before current is overwritten.
                this.last.set(this.current);
                this.current.set(event);
                // One radian of tilt per 1000 dp dragged; a vertical drag tilts around X.
                float scale = 1f / (1000f * this.density);
                // With density 2, scale is 1/2000, so a 200 px downward drag sets overScrollX to
                // -0.1, and no horizontal movement leaves overScrollY at 0.
                controller.overScrollX = -(this.current.y - this.start.y) * scale;
                controller.overScrollY = (this.current.x - this.start.x) * scale;
                controller.applyTilt();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.fling.set(event);
                // Velocities come out in pixels per second, capped at the controller's maximum
                // fling velocity.
                controller.velocityTracker.computeCurrentVelocity(1000, controller.maxFlingVelocity);
                // At density 2, a downward fling of 2000 px/s gives springX a start velocity of
                // -100. The sign and the axis swap match the drag mapping above.
                controller.springX.startVelocity = -controller.velocityTracker.getYVelocity() / (10f * this.density);
                controller.springY.startVelocity = controller.velocityTracker.getXVelocity() / (10f * this.density);
                // Clearing the tracker lets the next gesture build its velocity from nothing.
                controller.velocityTracker.clear();
                // The release receives the view's current Y rotation first, then its X rotation.
                controller.releaseTilt(view.getRotationY(), view.getRotationX());
                return true;
            default:
                // Other actions, such as extra pointers going down, are left unhandled.
                return false;
        }
    }
}
