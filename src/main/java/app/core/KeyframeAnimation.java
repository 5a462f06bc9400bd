/*
 * Keeps the overall progress in endFraction and, on each query, scans the keyframe list for the
 * one containing it; getStartFraction turns that into linear progress within the keyframe and
 * getProgress eases it for getValue.
 */
package app.core;

import java.util.List;

/**
 * Base of keyframe animations: tracks the overall progress, finds the keyframe it falls in and
 * turns it into a value through {@link #getValue}.
 */
public abstract class KeyframeAnimation {
    /** Supplies the keyframe that the current progress falls in. */
    public interface KeyframeProvider {
        KeyFrame getCurrentKeyFrame();
    }

    public final List<KeyFrame> keyframes;
    public final KeyframeProvider keyframeProvider;
    /** Optional value callback that may replace the interpolated value. */
    public KeyframeValueCallback valueInterpolator;
    /** Overall progress of the animation, 0 to 1. */
    public float endFraction;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
        // The provider defaults to this class's linear scan over the list.
        this.keyframeProvider = this::findKeyFrame;
    }

    private KeyFrame findKeyFrame() {
        KeyFrame found = null;
        // Returns the first keyframe whose end time lies past the progress, or the last one when
        // none does; an empty list gives null.
        for (KeyFrame keyframe : this.keyframes) {
            found = keyframe;
            if (this.endFraction < keyframe.getEndTime()) {
                break;
            }
        }
        return found;
    }

    /** Linear progress inside the current keyframe; 0 for a constant keyframe. */
    public float getStartFraction() {
        KeyFrame keyframe = this.keyframeProvider.getCurrentKeyFrame();
        if (keyframe == null || keyframe.isConstant()) {
            return 0f;
        }
        float start = keyframe.getStartTime();
        // Rescales progress to the keyframe's span: start 0.5, end 0.75 and progress 0.6 give 0.4.
        return (this.endFraction - start) / (keyframe.getEndTime() - start);
    }

    /** Eased progress inside the current keyframe, through the keyframe's interpolator. */
    public float getProgress() {
        KeyFrame keyframe = this.keyframeProvider.getCurrentKeyFrame();
        if (keyframe == null || keyframe.isConstant()) {
            return 0f;
        }
        // Non-constant keyframes have an interpolator, so this call never meets a null one.
        return keyframe.interpolator.getInterpolation(getStartFraction());
    }

    public abstract Object getValue(KeyFrame keyframe, float progress);
}
