/*
 * Immutable record of one icon style: the pack style it belongs to, its config, and flags. The
 * flags tell a picker whether to mark the style experimental and whether palette and thickness
 * choices apply.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.builtin.IconPackStyle;

/**
 * Base of the built-in icon styles (outline and the others) a user can pick for app icons.
 */
public abstract class BaseIconStyle implements Style {
    public final IconPackStyle style;
    /** The style's settings, equal for two styles set up alike. */
    public final Object config;
    public final boolean isExperimental;
    /** Whether the style offers a choice of colour palette. */
    public final boolean hasPalette;
    /** Whether the style offers a choice of stroke thickness. */
    public final boolean hasThickness;

    /**
     * Every value is stored as given. Comparing two styles' config is left to the config object's
     * own equals.
     */
    public BaseIconStyle(IconPackStyle style, Object config, boolean isExperimental, boolean hasPalette, boolean hasThickness) {
        this.style = style;
        this.config = config;
        this.isExperimental = isExperimental;
        this.hasPalette = hasPalette;
        this.hasThickness = hasThickness;
    }
}
