/*
 * Computes a float for a keyframe at a given progress. An installed value callback is tried first;
 * when it is absent or returns null, the keyframe's cached start and end floats are combined with
 * the progress by PathGeometry.clampValue. getCurrentValue and getValue both route through this
 * path.
 */
package app.core;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    public final float getFloatValue(KeyFrame keyframe, float progress) {
        // Both endpoints are required, and if either is null the method throws instead of
        // interpolating.
        if (keyframe.startValue != null && keyframe.endValue != null) {
            KeyframeValueCallback valueInterpolator = this.valueInterpolator;
            if (valueInterpolator != null) {
                float startFraction = keyframe.startFraction;
                Float startValue = (Float) keyframe.startValue;
                Float endValue = (Float) keyframe.endValue;
                // The callback gets the keyframe's own interpolator and start fraction plus this
                // animation's overall start and end fractions.
                Float interpolated = (Float) valueInterpolator.interpolate(
                    keyframe.interpolator,
                    startFraction,
                    startValue,
                    endValue,
                    progress,
                    getStartFraction(),
                    this.endFraction
                );
                if (interpolated != null) {
                    return interpolated.floatValue();
                }
            }
            // The cached floats hold this marker value until first use, when they are filled from
            // the boxed endpoints; this mutates the shared keyframe, so later calls skip the
            // unboxing.
            if (keyframe.startFloat == -3.9876458E6f) {
                keyframe.startFloat = (Float) keyframe.startValue;
            }
            float startFloat = keyframe.startFloat;
            if (keyframe.endFloat == -3.9876458E6f) {
                keyframe.endFloat = (Float) keyframe.endValue;
            }
            return PathGeometry.clampValue(startFloat, keyframe.endFloat, progress);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }

    public final float getCurrentValue() {
        return getFloatValue(this.keyframeProvider.getCurrentKeyFrame(), getProgress());
    }

    @Override
    public final Object getValue(KeyFrame keyframe, float progress) {
        return Float.valueOf(getFloatValue(keyframe, progress));
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }
}
