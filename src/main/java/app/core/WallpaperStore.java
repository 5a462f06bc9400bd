package app.core;

/** Store of the wallpapers offered by the launcher, looked up by this key. */
public interface WallpaperStore {
}
