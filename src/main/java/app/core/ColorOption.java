/*
 * Immutable value; ColorGridCallback shows label as content description and keys swatches by
 * color.
 */
package app.core;

/** One swatch of the theme color picker: its label and the ARGB color it applies. */
public final class ColorOption {
    public final String label;
    public final int color;

    public ColorOption(String label, int color) {
        this.label = label;
        this.color = color;
    }
}
