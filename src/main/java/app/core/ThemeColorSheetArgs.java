/*
 * Carries two untyped references, fixed at construction, for the colour picker sheet to read.
 */
package app.core;

/**
 * What the theme-colour picker sheet reads: the theme source that gives the wallpaper colours and
 * the preferences holding the chosen colour.
 */
public final class ThemeColorSheetArgs {
    public final Object iconCacheRef;
    public final Object prefs;

    public ThemeColorSheetArgs(Object iconCacheRef, Object prefs) {
        this.iconCacheRef = iconCacheRef;
        this.prefs = prefs;
    }
}
