package app.core;

import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldConfig;
import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldStyle;

public final class OutlineStyle extends BaseIconStyle {
    public static final OutlineStyleCompanion Companion = new OutlineStyleCompanion();
    public final NldConfig.Outline.FillType fillType;
    public final NldConfig.Outline.Thickness thickness;

    public OutlineStyle(NldConfig.Outline.FillType fillType, NldConfig.Outline.Thickness thickness) {
        // The key is built from both fields, so two styles with the same fill type and thickness
        // get equal keys.
        super(NldStyle.OUTLINE, java.util.Arrays.asList(fillType, thickness), false, false, true);
        this.fillType = fillType;
        this.thickness = thickness;
    }

    /**
     * Bit 1 of i keeps the existing fill type and bit 2 keeps the existing thickness; e.g. i = 3
     * returns an exact copy.
     */
    public static OutlineStyle copy(OutlineStyle ok, NldConfig.Outline.FillType type, NldConfig.Outline.Thickness thickness, int i) {
        if ((i & 1) != 0) {
            type = ok.fillType;
        }
        NldConfig.Outline.FillType fillType = type;
        if ((i & 2) != 0) {
            thickness = ok.thickness;
        }
        // Fails with NullPointerException when ok is null, even if both bits are clear.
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
        // Reference comparison matches field values only while both fields are enum-like
        // singletons.
        return this.fillType == ok.fillType && this.thickness == ok.thickness;
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals: both fields feed the hash, so a null field throws
        // here.
        return this.thickness.hashCode() + (this.fillType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Outline(fillType=" + this.fillType + ", thickness=" + this.thickness + ")";
    }
}
