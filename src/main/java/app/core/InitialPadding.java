/*
 * Immutable holder of four padding values set once in the constructor; the public final fields are
 * read directly and never change afterwards.
 */
package app.core;

// A view's padding as it was before insets were applied, relative to layout direction.
public final class InitialPadding {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
