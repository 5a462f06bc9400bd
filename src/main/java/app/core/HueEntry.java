/*
 * Immutable pair of a preset hue angle and its label for the color picker.
 */
package app.core;

/** A preset hue of the theme color picker: the hue angle in degrees and its name. */
public final class HueEntry {
    public final double angle;
    public final String label;

    public HueEntry(double angle, String label) {
        this.angle = angle;
        this.label = label;
    }
}
