/*
 * A pull-style query: progress is read when asked for, never pushed.
 */
package app.core;

/**
 * Tells how far an animation has run, as a fraction from 0 to 1 of its whole length.
 */
public interface ProgressSource {
    float currentProgress();
}
