package app.core;

/**
 * The loaded animation a drawable plays: the frames and assets its contents are built from.
 */
public interface AnimationContext {
}
