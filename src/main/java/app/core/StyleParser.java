/*
 * Turns a colon-separated style name into an OutlineStyle, and only OUTLINE yields one. A missing
 * fill or thickness defaults to NO_FILL and THIN, so "OUTLINE" gives NO_FILL with THIN. Any part
 * that names no enum constant, including an empty name, makes valueOf throw and the result null.
 * Parts after the third are ignored.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig;
import dralalio.launcher.icon.icon_pack.builtin.IconPackStyle;

/** Parses a style name "STYLE[:FILL[:THICKNESS]]" into its icon style; null when unknown. */
public abstract class StyleParser {
    public static Style parse(String name) {
        String[] parts = name.split(":");
        try {
            if (IconPackStyle.valueOf(parts[0]) != IconPackStyle.OUTLINE) return null;
            IconPackConfig.Outline.FillType fill = parts.length > 1 ? IconPackConfig.Outline.FillType.valueOf(parts[1]) : IconPackConfig.Outline.FillType.NO_FILL;
            IconPackConfig.Outline.Thickness thickness = parts.length > 2 ? IconPackConfig.Outline.Thickness.valueOf(parts[2]) : IconPackConfig.Outline.Thickness.THIN;
            return new OutlineStyle(fill, thickness);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
