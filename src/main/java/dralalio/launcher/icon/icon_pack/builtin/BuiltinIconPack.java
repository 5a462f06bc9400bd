/*
 * Holds the built-in pack's base Style, whose only content is an int scope fixed at construction.
 */
package dralalio.launcher.icon.icon_pack.builtin;

// The icon pack built into the launcher, with the theme style its icons start from.
public class BuiltinIconPack {
    public final Style baseThemeStyle;

    public BuiltinIconPack(Style baseThemeStyle) {
        this.baseThemeStyle = baseThemeStyle;
    }

    /** A theme style; scope is the icon id used when nothing more specific is known. */
    public static final class Style {
        /**
         * Set once in the constructor and never changed.
         */
        public final int scope;

        public Style(int scope) {
            this.scope = scope;
        }
    }
}
