package app.core;

/**
 * Companion of {@link ParallaxTiltController}.
 */
public final class TiltCompanion {
}
