/*
 * Names the two generated icon styles and gives each the lowercase word icon keys use, so STICKER
 * yields "sticker".
 */
package dralalio.launcher.icon.icon_pack.builtin;

/**
 * The kinds of generated icon styles.
 */
public enum IconPackStyle {
    OUTLINE,
    STICKER;

    /** The name used in icon keys. */
    public String getSerialized() {
        // Locale.ROOT keeps the result the same under any device locale, such as one with its own
        // rules for lowercasing the letter I.
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
