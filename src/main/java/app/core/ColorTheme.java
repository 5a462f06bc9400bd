/*
 * Immutable record of text colours computed elsewhere; the constructor stores every value as given
 * and checks none against the others, so contrast and meetsMinimum are whatever the builder
 * passed.
 */
package app.core;

/**
 * Text colors worked out for one backdrop (white text for dark, black text for light): the body
 * text color, the emphasized color, the plain contrast of the text color and whether the body
 * color meets its minimum contrast.
 */
public final class ColorTheme {
    public final int textColor;
    public final int emphasisColor;
    public final boolean isDark;
    public final double contrast;
    public final boolean meetsMinimum;

    public ColorTheme(int textColor, int emphasisColor, boolean isDark, double contrast, boolean meetsMinimum) {
        this.textColor = textColor;
        this.emphasisColor = emphasisColor;
        this.isDark = isDark;
        this.contrast = contrast;
        this.meetsMinimum = meetsMinimum;
    }
}
