/*
 * Text, shadow and ripple colours are fixed at construction. The background colour and icon tint
 * stay mutable and remain zero until they are assigned.
 */
package app.core;

/**
 * Text, shadow and ripple colors for content drawn over a wallpaper.
 */
public final class ThemeColors {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public int backgroundColor;
    public int iconTint;

    public ThemeColors(int textColor, int shadowColor, int rippleColor) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
    }
}
