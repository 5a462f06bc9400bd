/*
 * One-method hook that receives both keyframe values, the easing, the progress and the range
 * bounds, and may return a replacement value.
 */
package app.core;

import android.view.animation.Interpolator;

/**
 * Supplies the value of an animated property between two keyframes in place of the keyframes'
 * own interpolation; a null result leaves the value to the keyframes.
 */
public interface KeyframeValueCallback {
    Object interpolate(Interpolator interpolator, float startFraction, Object startValue, Object endValue,
                       float progress, float rangeStart, float rangeEnd);
}
