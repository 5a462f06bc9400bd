/*
 * Describes an outline icon style by its fill type and thickness. Both settings are passed to the
 * base style along with the OUTLINE style and three fixed flags. Equality, hashing and text output
 * use only these two settings.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig;
import dralalio.launcher.icon.icon_pack.builtin.IconPackStyle;

public final class OutlineStyle extends BaseIconStyle {
    public static final OutlineStyleCompanion Companion = new OutlineStyleCompanion();
    public final IconPackConfig.Outline.FillType fillType;
    public final IconPackConfig.Outline.Thickness thickness;

    public OutlineStyle(IconPackConfig.Outline.FillType fillType, IconPackConfig.Outline.Thickness thickness) {
        super(IconPackStyle.OUTLINE, java.util.Arrays.asList(fillType, thickness), false, false, true);
        this.fillType = fillType;
        this.thickness = thickness;
    }

    /**
     * Builds a new style in which bit 1 of i keeps the source's fill type and bit 2 keeps its
     * thickness. For example, i = 2 takes the given fill type but the source's thickness.
     */
    public static OutlineStyle copy(OutlineStyle ok, IconPackConfig.Outline.FillType type, IconPackConfig.Outline.Thickness thickness, int i) {
        if ((i & 1) != 0) {
            type = ok.fillType;
        }
        IconPackConfig.Outline.FillType fillType = type;
        if ((i & 2) != 0) {
            thickness = ok.thickness;
        }
        // getClass throws a NullPointerException on a null source even when neither bit was set.
        ok.getClass();
        return new OutlineStyle(fillType, thickness);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutlineStyle)) {
            return false;
        }
        OutlineStyle ok = (OutlineStyle) obj;
        return this.fillType == ok.fillType && this.thickness == ok.thickness;
    }

    @Override
    public final int hashCode() {
        return this.thickness.hashCode() + (this.fillType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Outline(fillType=" + this.fillType + ", thickness=" + this.thickness + ")";
    }
}
