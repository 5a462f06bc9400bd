package dralalio.launcher.icon.icon_pack.nld_icon_pack;

/**
 * The kinds of generated icon styles.
 */
public enum NldStyle {
    OUTLINE,
    STICKER
}
