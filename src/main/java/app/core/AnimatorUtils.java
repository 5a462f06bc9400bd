/*
 * Builds an ObjectAnimator that drives a typed property of the target along a Path, passing no
 * type converter to ObjectAnimator.ofObject.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorUtils {
    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        ObjectAnimator objectAnimatorOfObject = ObjectAnimator.ofObject(target, property, null, path);
        return objectAnimatorOfObject;
    }
}
