/*
 * One-query contract that reports whether the overlay row is enabled.
 */
package app.core;

/**
 * The store of the recent-apps state; the app list asks it whether its overlay row is shown.
 */
public interface RecentsStore {
    boolean isOverlayEnabled();
}
