/*
 * Contract for flinging from rotary motion: the factor converts motion to pixels, and startFling's
 * result tells whether a fling began.
 */
package app.core;

/**
 * A scrolling view that flings from motion of a rotary or similar input device.
 */
public interface FlingTarget {
    /** Pixels scrolled per unit of input motion. */
    float scaledScrollFactor();

    /** Starts a fling at the given velocity; false when the view cannot fling. */
    boolean startFling(float velocity);

    void stopFling();
}
