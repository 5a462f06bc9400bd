/*
 * Single-method callback that halts a NestedScrollView's scrolling.
 */
package app.core;

/**
 * Stops the scrolling of a scroll view.
 */
public interface ScrollStopper {
    void stopScroll(androidx.core.widget.NestedScrollView view);
}
