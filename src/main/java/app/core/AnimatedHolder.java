/*
 * Immutable wrapper of one object reference, set once in the constructor.
 */
package app.core;

/** Holds the target an animation is started on. */
public final class AnimatedHolder {
    public final Object target;

    public AnimatedHolder(Object target) {
        this.target = target;
    }
}
