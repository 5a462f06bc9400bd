/*
 * Picks black or white as the colour to draw with over a given background.
 */
package app.core;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * The color to draw content in on top of a given background color: white or black, whichever
 * contrasts more with it.
 */
public final class ThemedColor {
    public final int background;

    public ThemedColor(int background) {
        this.background = background;
    }

    public int getColor() {
        // calculateContrast rejects a translucent background, so alpha is forced to full first.
        // For example, 0x00FFFFFF becomes opaque white, which gets black.
        int opaque = this.background | 0xFF000000;
        double onWhite = ColorUtils.calculateContrast(Color.WHITE, opaque);
        double onBlack = ColorUtils.calculateContrast(Color.BLACK, opaque);
        // When the two contrasts are equal, white is chosen.
        return onWhite >= onBlack ? Color.WHITE : Color.BLACK;
    }
}
