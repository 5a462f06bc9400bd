/*
 * Drives a view property frame by frame through Choreographer callbacks. Starting sets the rest
 * threshold and posts the first frame. Each doFrame steps the spring from value and velocity by
 * the elapsed milliseconds, clamps the result, writes it to the view and reposts itself until
 * rest. Only animateToFinalPosition creates the spring config, so it must exist before start is
 * called directly.
 */
package app.core;

import android.util.Property;
import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

/**
 * Spring animation of one float property of a view: every frame advances the value under
 * {@link #spring} toward the spring's final position, kept within minValue and maxValue, until
 * the spring comes to rest.
 */
public final class PositionSpring implements Choreographer.FrameCallback {
    public static final Property<View, Float> Y = View.Y;
    public static final Property<View, Float> TRANSLATION_X = View.TRANSLATION_X;
    public static final Property<View, Float> TRANSLATION_Y = View.TRANSLATION_Y;
    public static final Property<View, Float> SCALE_X = View.SCALE_X;
    public static final Property<View, Float> SCALE_Y = View.SCALE_Y;
    public static final Property<View, Float> ROTATION_X = View.ROTATION_X;
    public static final Property<View, Float> ROTATION_Y = View.ROTATION_Y;

    public final View view;
    public final Property<View, Float> property;
    public SpringConfig spring;
    public float startVelocity;
    /**
     * Uses -MAX_VALUE rather than MIN_VALUE, because Float.MIN_VALUE is the smallest positive
     * float.
     */
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    /**
     * Guards against posting a second frame-callback chain while one is running.
     */
    public boolean running;
    public float value;
    private float velocity;
    private long lastFrameTime;
    private final ArrayList<SpringListener> listeners = new ArrayList<>();

    public PositionSpring(View view, Property<View, Float> property) {
        this.view = view;
        this.property = property;
    }

    /**
     * Springs the property to finalPosition from its current value; while running, only the
     * target moves.
     */
    public void animateToFinalPosition(float finalPosition) {
        if (spring == null) {
            spring = new SpringConfig(finalPosition);
        } else {
            spring.setFinalPosition(finalPosition);
        }
        // A running spring picks up the new target on its next frame without restarting, so it
        // keeps its velocity.
        if (running) {
            return;
        }
        // Starting from the property's current value keeps the view from jumping.
        value = property.get(view);
        start();
    }

    /** Moves the property to position at once. */
    public void setPosition(float position) {
        // A running spring carries on from this new value on its next frame.
        value = position;
        property.set(view, position);
    }

    public void setTarget(float target) {
        animateToFinalPosition(target);
    }

    /** Halts the spring where it is. */
    public void stop() {
        running = false;
        // Listeners are not told on stop; only reaching rest in doFrame notifies them.
        Choreographer.getInstance().removeFrameCallback(this);
    }

    /** Told when the spring comes to rest. */
    public void addListener(SpringListener listener) {
        listeners.add(listener);
    }

    /** Starts the spring from the current {@link #value} toward the spring's final position. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        velocity = startVelocity;
        // Zero marks the first frame, which only records its time.
        lastFrameTime = 0;
        // Rest is reached within three quarters of the smallest visible change: a pixel, or
        // 1/500 for a scale.
        boolean scale = property == SCALE_X || property == SCALE_Y;
        // For example, a scale settles within 0.0015 of its target and a translation within 0.75.
        spring.setValueThreshold((scale ? 1f / 500f : 1f) * 0.75f);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Choreographer gives nanoseconds; dividing by 1,000,000 gives the milliseconds the spring
        // steps by.
        long now = frameTimeNanos / 1000000L;
        if (lastFrameTime != 0) {
            SpringConfig.MassState state = spring.updateValues(value, velocity, now - lastFrameTime);
            // Clamping comes after the step, so the velocity is kept even while the value is
            // pinned at a bound.
            value = Math.min(Math.max(state.value, minValue), maxValue);
            velocity = state.velocity;
            if (spring.isAtEquilibrium(value, velocity)) {
                // Snapping to the exact target drops the leftover error that lies within the
                // threshold.
                value = spring.getFinalPosition();
                velocity = 0f;
                running = false;
            }
        }
        lastFrameTime = now;
        property.set(view, value);
        if (running) {
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            // Iterating a copy lets a listener add listeners or restart the spring during the
            // callback.
            for (SpringListener listener : new ArrayList<>(listeners)) {
                listener.onSpringEnd(this, false, value);
            }
        }
    }
}
