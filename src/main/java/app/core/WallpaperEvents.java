/*
 * Static helper that registers wallpaper colour listeners.
 */
package app.core;

import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Subscribes to the wallpaper's color changes; listeners are called on the main thread.
 */
public final class WallpaperEvents {

    private WallpaperEvents() {
    }

    public static void observe(WallpaperManager wallpaperManager, WallpaperManager.OnColorsChangedListener listener) {
        // Binding the handler to the main looper delivers callbacks on the main thread, whichever
        // thread registers.
        wallpaperManager.addOnColorsChangedListener(listener, new Handler(Looper.getMainLooper()));
    }
}
