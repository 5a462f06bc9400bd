/*
 * Each context creates its own CanvasHolder along with it; target is a mutable Object field that
 * stays null until a caller sets it.
 */
package app.core;

/**
 * What a draw call draws into: the holder of the current canvas.
 */
public final class DrawContext {
    /** Holds the canvas currently drawn into. */
    public static final class CanvasHolder {
        public Object target;
    }

    public final CanvasHolder canvasHolder = new CanvasHolder();
}
