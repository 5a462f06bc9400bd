package app.core;

/**
 * Picks a text color for baseColor against an opaque white or black backdrop, caching the pick
 * after the first call to getColor.
 */
public final class ContrastColor {
    public static final ColorThemeCompanion Companion = new ColorThemeCompanion();
    public final int baseColor;
    public int cachedColor;
    public boolean resolved;

    public ContrastColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public final ColorTheme createTheme(boolean isDark) {
        // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000), so a dark
        // theme is measured against white.
        int opaqueBackground = isDark ? -1 : -16777216;
        int fg = this.baseColor;
        double contrast = ColorMath.contrastRatio(opaqueBackground, fg);
        int emphasizedFg = ColorMath.blendWithOpacity(7.0f, opaqueBackground, fg);
        int subduedFg = ColorMath.blendWithOpacity(4.5f, opaqueBackground, fg);
        // blendWithOpacity returns -1 when it finds no blend; 255 is then used as the color value.
        if (emphasizedFg == -1) {
            emphasizedFg = 255;
        }
        int emphasizedColor = emphasizedFg;
        boolean canSubdue = true;
        if (subduedFg == -1) {
            // Subduing stays allowed when the 4.5 target fails but the raw contrast still reaches
            // 3.0.
            if (contrast < 3.0d) {
                canSubdue = false;
            }
            subduedFg = 255;
        }
        int bgWithEmphasis = ColorMath.compositeColor(opaqueBackground, emphasizedColor);
        int bgWithSubdue = ColorMath.compositeColor(opaqueBackground, subduedFg);
        return new ColorTheme(bgWithSubdue, bgWithEmphasis, isDark, contrast, canSubdue);
    }

    public final int getColor() {
        if (!this.resolved) {
            ColorTheme dark = createTheme(true);
            ColorTheme best = dark;
            // The light theme is computed only when the dark one fails its minimum. Light wins if
            // it meets the minimum or has strictly higher contrast; a tie keeps dark.
            if (!dark.meetsMinimum) {
                ColorTheme light = createTheme(false);
                if (light.meetsMinimum || !(dark.contrast >= light.contrast)) {
                    best = light;
                }
            }
            this.cachedColor = best.textColor;
            this.resolved = true;
        }
        return this.cachedColor;
    }
}
