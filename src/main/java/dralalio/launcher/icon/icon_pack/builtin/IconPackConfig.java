/*
 * Groups the option enums of each icon style as nested classes. The outer class and every group
 * have private constructors, so they serve only as namespaces and no instances are ever made. Each
 * enum's declaration order sets its ordinals, so reordering constants changes what ordinal()
 * returns. Only Sticker.ColorPalette defines getSerialized here.
 */
package dralalio.launcher.icon.icon_pack.builtin;

/**
 * Settings of the generated icon styles, one nested group per style.
 */
public final class IconPackConfig implements app.core.IconStyleConfig {
    /**
     * Private, so the class only serves as a container for the nested groups.
     */
    private IconPackConfig() {
    }

    /** Settings of the outline style. */
    public static final class Outline {
        private Outline() {
        }

        /** How the inside of the outline is filled. */
        public enum FillType {
            /**
             * The only fill option defined.
             */
            NO_FILL
        }

        /** Stroke weight of the outline. */
        public enum Thickness {
            /**
             * THIN is declared first, so its ordinal is 0 and BOLD's is 1.
             */
            THIN,
            BOLD
        }
    }

    /** Settings of the material style. */
    public static final class Material {
        private Material() {
        }

        /** Stroke weight of the material style. */
        public enum Thickness {
            THIN,
            BOLD
        }

        /** Colour shade of the material style. */
        public enum Shade {
            /**
             * Declared from MUTED to VIVID, and ordinals follow that order from 0 to 3.
             */
            MUTED,
            MID,
            DARK,
            VIVID
        }
    }

    /** Settings of the chroma outline style. */
    public static final class OutlineChroma {
        private OutlineChroma() {
        }

        /** Stroke weight of the chroma outline. */
        public enum Thickness {
            THIN,
            BOLD
        }

        /** Colours of the chroma outline. */
        public enum ColorPalette {
            MONOCHROME,
            BETTER_BLUE
        }
    }

    /** Settings of the sticker style. */
    public static final class Sticker {
        private Sticker() {
        }

        /** Colours of the sticker style. */
        public enum ColorPalette {
            VINYL,
            CORAL,
            OPAL,
            BETTER_BLUE,
            /** Each app's own colours. */
            APP_COLORS;

            /** The name used in icon keys. */
            public String getSerialized() {
                // Locale.ROOT makes the lowercase mapping the same on every device locale; for
                // example BETTER_BLUE gives better_blue and APP_COLORS gives app_colors.
                return name().toLowerCase(java.util.Locale.ROOT);
            }
        }
    }

    /** Settings of the watercolor style. */
    public static final class Watercolor {
        private Watercolor() {
        }

        /** Colours of the watercolor style. */
        public enum ColorPalette {
            MONOCHROME,
            PLEIN_AIR
        }
    }
}
