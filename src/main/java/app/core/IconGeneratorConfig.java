/*
 * Value object that pairs a stroke width with a color palette provider, with equality, hashing and
 * a readable string built from both fields.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.StrokeWidth;

public final class IconGeneratorConfig {
    public final StrokeWidth strokeWidth;
    public final ColorPaletteProvider colorPaletteProvider;

    public IconGeneratorConfig(StrokeWidth strokeWidth, ColorPaletteProvider colorPaletteProvider) {
        this.strokeWidth = strokeWidth;
        this.colorPaletteProvider = colorPaletteProvider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconGeneratorConfig)) {
            return false;
        }
        IconGeneratorConfig other = (IconGeneratorConfig) obj;

        // Stroke widths are compared by reference, while the palette provider goes through
        // Objects2.equals.
        if (this.strokeWidth != other.strokeWidth)
            return false;
        return Objects2.equals(this.colorPaletteProvider, other.colorPaletteProvider);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as strokeWidth hash * 31 + palette hash; both fields are
        // dereferenced here, so hashing needs them non-null.
        return (this.strokeWidth.hashCode() * 31) + this.colorPaletteProvider.hashCode();
    }

    @Override
    public String toString() {
        return "BasicNldIconGeneratorConfig(strokeWidth=" + this.strokeWidth + ", colorPaletteProvider=" + this.colorPaletteProvider + ")";
    }
}
