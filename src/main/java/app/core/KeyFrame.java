/*
 * Holds one keyframe's values and easing, and lazily converts its frame numbers into start and end
 * times, caching each after the first read. A keyframe without a composition, as the one-value
 * constructor builds, always spans 0 to 1.
 */
package app.core;

import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * One keyframe of an animated value: start and end values, the easing between them and the frame
 * range it covers; times are fractions of the composition's length.
 */
public class KeyFrame {
    /** Marks a cached float that has not been read from its boxed value yet. */
    private static final float UNSET_FLOAT = -3.9876458E6f;

    public final LottieComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final float startFraction;
    public Float endFraction;
    public float startFloat = UNSET_FLOAT;
    public float endFloat = UNSET_FLOAT;
    /**
     * Float.MIN_VALUE marks a time not yet computed; the getters fill it on their first call.
     */
    private float startTime = Float.MIN_VALUE;
    private float endTime = Float.MIN_VALUE;

    public KeyFrame(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFraction, Float endFraction) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    /** A constant keyframe holding one value over the whole animation. */
    public KeyFrame(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFraction = Float.MIN_VALUE;
        this.endFraction = Float.valueOf(Float.MAX_VALUE);
    }

    public float getStartTime() {
        if (composition == null) {
            return 0f;
        }
        if (startTime == Float.MIN_VALUE) {
            // Frames are shifted by the composition's start frame and scaled by its length: start
            // frame 0, 60 frames and startFraction 30 give 0.5.
            startTime = (startFraction - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startTime;
    }

    public float getEndTime() {
        if (composition == null) {
            return 1f;
        }
        if (endTime == Float.MIN_VALUE) {
            // A keyframe without an end frame runs to the end of the animation.
            if (endFraction == null) {
                endTime = 1f;
            } else {
                // The end is the start time plus this keyframe's length in the same units:
                // startFraction 30 and endFraction 45 over 60 frames give 0.5 + 0.25 = 0.75.
                float duration = (endFraction.floatValue() - startFraction) / composition.getDurationFrames();
                endTime = getStartTime() + duration;
            }
        }
        return endTime;
    }

    /** A keyframe without easing holds its start value for its whole range. */
    public boolean isConstant() {
        return interpolator == null;
    }
}
