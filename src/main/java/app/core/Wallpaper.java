package app.core;

/** Marker type under which the container hands out the current wallpaper state. */
public interface Wallpaper {
}
