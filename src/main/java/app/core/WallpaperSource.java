package app.core;

/** Wallpaper source the gesture repository reads the current wallpaper state from. */
public interface WallpaperSource {
}
