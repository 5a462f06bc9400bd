/*
 * Three modes, from full correction and restore down to a plain refresh of existing icons.
 */
package app.core;

/**
 * How custom icons are reapplied after an icon pack change: corrected and restored from the stored
 * custom icons, only restored, or only refreshed without touching which custom icon an item uses.
 */
public enum IconApplyMode {
    IA_AUTOCORRECT_AND_RESTORE,
    IA_AUTO_RESTORE,
    ONLY_REFRESH
}
