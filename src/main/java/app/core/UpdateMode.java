/*
 * Two-value switch that chooses how progress changes reach the drawable.
 */
package app.core;

/**
 * How an animation drawable applies progress changes: ENABLED redraws the whole drawable, the
 * others push the progress into the root layer.
 */
public enum UpdateMode {
    AUTOMATIC,
    ENABLED
}
