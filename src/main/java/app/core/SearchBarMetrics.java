/*
 * Immutable pair of pixel sizes handed to whatever positions the search bar.
 */
package app.core;

/** Top margin and height, in pixels, at which the search bar is laid out. */
public final class SearchBarMetrics {
    public final int topMargin;
    public final int barHeight;

    public SearchBarMetrics(int topMargin, int barHeight) {
        this.topMargin = topMargin;
        this.barHeight = barHeight;
    }
}
