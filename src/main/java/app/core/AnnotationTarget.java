package app.core;

/**
 * A theme's wallpaper as stored in a theme file: either a file embedded in the theme
 * (ThemeWallpaper$Embedded) or an entry of a wallpaper collection
 * (ThemeWallpaper$WallpaperCollection). Serialized polymorphically under this base type.
 */
public interface AnnotationTarget {
}
