/*
 * Declares read access to a property's untyped keyframe list, its animated value and whether it
 * stays constant.
 */
package app.core;

import java.util.List;

/**
 * A property of an animation model: its keyframes and the value animated from them.
 */
public interface AnimatableProperty {
    List getKeyframes();

    KeyframeValue getValue();

    /** True when the property never changes over the animation. */
    boolean isStatic();
}
