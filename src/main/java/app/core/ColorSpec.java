/*
 * Immutable foreground/background colour pair with value equality; value copies backgroundColor
 * and takes no part in equals or hashCode.
 */
package app.core;

/**
 * A colour pair for generated icons: the foreground colour drawn on top (text or glyph) and the
 * background colour of the icon shape.
 */
public final class ColorSpec {
    /** Foreground colour (text, glyph tint). */
    public final int color;
    /** Background colour of the icon shape. */
    public final int backgroundColor;
    /** The colour this spec stands for, i.e. its background colour. */
    public final int value;

    public ColorSpec(int color, int backgroundColor) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        // Set from backgroundColor, never separately, so specs with equal pairs also have equal
        // value.
        this.value = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSpec)) {
            return false;
        }
        ColorSpec spec = (ColorSpec) other;
        return color == spec.color && backgroundColor == spec.backgroundColor;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal specs hash alike; (1, 2) gives 1 * 31 + 2 = 33.
        return Integer.hashCode(color) * 31 + Integer.hashCode(backgroundColor);
    }

    @Override
    public String toString() {
        return "ColorSpec(color=" + color + ", backgroundColor=" + backgroundColor + ")";
    }
}
