/*
 * One method registers each receiver; implementations decide how and when broadcasts reach it.
 */
package app.core;

/**
 * Hands broadcasts about the wallpaper on to the receivers registered with it.
 */
public interface ControllerHost {

    void registerPaletteListener(WallpaperReceiver receiver);
}
