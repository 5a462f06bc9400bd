/*
 * Picks a text color for a fixed base color: opaque white or black, given the lowest alpha that
 * reaches a target contrast against the base. createTheme builds the candidate for one side.
 * getColor compares the white and black candidates once, stores the chosen textColor in
 * cachedColor and sets resolved.
 */
package app.core;

public final class ContrastColor {
    public static final ColorThemeCompanion Companion = new ColorThemeCompanion();
    public final int baseColor;
    /**
     * Holds a usable value only after resolved is set to true.
     */
    public int cachedColor;
    public boolean resolved;

    public ContrastColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public final ColorTheme createTheme(boolean isDark) {
        // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000); isDark
        // selects white.
        int opaqueBackground = isDark ? -1 : -16777216;
        int fg = this.baseColor;
        // baseColor is passed as ColorUtils' background argument, which must be opaque or the
        // library throws, so every alpha below is for the white or black drawn over it.
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(opaqueBackground, fg);
        int emphasizedFg = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(opaqueBackground, fg, 7.0f);
        int subduedFg = androidx.core.graphics.ColorUtils.calculateMinimumAlpha(opaqueBackground, fg, 4.5f);
        // calculateMinimumAlpha returns -1 when no alpha reaches the ratio; full alpha 255 is then used.
        if (emphasizedFg == -1) {
            emphasizedFg = 255;
        }
        int emphasizedColor = emphasizedFg;
        // Subduing is refused only when full alpha still misses 4.5 and the plain contrast is
        // under 3; contrast 2.5 gives false, while 3.2 keeps it true at alpha 255.
        boolean canSubdue = true;
        if (subduedFg == -1) {
            if (contrast < 3.0d) {
                canSubdue = false;
            }
            subduedFg = 255;
        }
        int bgWithEmphasis = androidx.core.graphics.ColorUtils.setAlphaComponent(opaqueBackground, emphasizedColor);
        int bgWithSubdue = androidx.core.graphics.ColorUtils.setAlphaComponent(opaqueBackground, subduedFg);
        return new ColorTheme(bgWithSubdue, bgWithEmphasis, isDark, contrast, canSubdue);
    }

    public final int getColor() {
        // baseColor is final, so the cached result never goes stale.
        if (!this.resolved) {
            ColorTheme dark = createTheme(true);
            ColorTheme best = dark;
            if (!dark.meetsMinimum) {
                ColorTheme light = createTheme(false);
                // Black replaces white when black meets the minimum or has strictly higher
                // contrast; equal contrasts keep white.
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
