package dralalio.launcher.icon.icon_pack.builtin;

/**
 * The kinds of generated icon styles.
 */
public enum IconPackStyle {
    OUTLINE,
    STICKER
}
