/*
 * Single getter reporting the current animated value, of any type.
 */
package app.core;

/**
 * An animated value as it stands at the animation's current progress.
 */
public interface KeyframeValue {
    Object getValue();
}
