/*
 * Combines two separately animated dimensions, one for the x axis and one for the y axis, into one
 * animatable property. It has no keyframe list of its own. Its current value is a pair built from
 * each axis's value.
 */
package app.core;

import java.util.List;

public final class AnimatableSplitDimensionValue implements AnimatableProperty {
    public final AnimatableDimension animatableXDimension;
    public final AnimatableDimension animatableYDimension;

    public AnimatableSplitDimensionValue(AnimatableDimension animatableXDimension, AnimatableDimension animatableYDimension) {
        this.animatableXDimension = animatableXDimension;
        this.animatableYDimension = animatableYDimension;
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final KeyframeValue getValue() {
        return new SplitDimensionPair(this.animatableXDimension.getValue(), this.animatableYDimension.getValue());
    }

    @Override
    public final boolean isStatic() {
        // The pair counts as static only when both axes are static, so a single animated axis
        // makes the whole property animated.
        return this.animatableXDimension.isStatic() && this.animatableYDimension.isStatic();
    }
}
