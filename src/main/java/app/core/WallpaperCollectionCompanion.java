package app.core;

/** Type of the wallpaper collection screen's companion. */
public interface WallpaperCollectionCompanion {
}
