/*
 * Immutable holder of one colour int, with no other behaviour.
 */
package app.core;

/**
 * A solid color that fills a drawing area.
 */
public final class ColorFill {
    public final int color;

    public ColorFill(int color) {
        this.color = color;
    }
}
