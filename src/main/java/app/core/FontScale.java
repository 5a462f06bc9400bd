/*
 * Immutable pair of a scale and a label; VALUES lists the fixed options from smallest to largest.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

import dralalio.launcher.R;

// A text scale option offered in the font chooser, with its label.
public final class FontScale {
    /**
     * Only 1.0 carries the default label; 0.85, 1.15 and 1.3 all share the scaling title string.
     * Arrays.asList makes a fixed-size list.
     */
    public static final List<FontScale> VALUES = Arrays.asList(
            new FontScale(0.85F, R.string.dialog_font_scaling_title),
            new FontScale(1.0F, R.string.option_default),
            new FontScale(1.15F, R.string.dialog_font_scaling_title),
            new FontScale(1.3F, R.string.dialog_font_scaling_title));

    public final float scale;
    public final int labelRes;

    public FontScale(float scale, int labelRes) {
        this.scale = scale;
        this.labelRes = labelRes;
    }
}
