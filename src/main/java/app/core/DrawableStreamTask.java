/*
 * Hands an image stream that may not yet be connected to the WallpaperManager. run first probes
 * one byte, retrying while the pipe reports that it is not connected, then rewinds and passes the
 * buffered stream on. The underlying stream is always closed when run ends.
 */
package app.core;

import android.app.WallpaperManager;

import dralalio.launcher.theming.ThemeManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets the wallpaper from an image stream (the PNG a {@link BitmapPipeWriter} writes into a
 * pipe). The stream blocks while the writer fills it, so this runs off the main thread.
 */
public final class DrawableStreamTask {
    public final ThemeManager themeManager;
    public final InputStream stream;
    /** Which wallpaper to set (WallpaperManager.FLAG_SYSTEM / FLAG_LOCK), or null for both. */
    public final Integer which;

    public DrawableStreamTask(ThemeManager themeManager, InputStream stream, Integer which) {
        this.themeManager = themeManager;
        this.stream = stream;
        this.which = which;
    }

    public void run() throws IOException {
        WallpaperManager wallpaperManager = this.themeManager.getWallpaperManager();
        InputStream stream = new java.io.BufferedInputStream(this.stream);
        try {
            // The writer connects the pipe on its own job; until it has, a read fails and is tried again.
            stream.mark(1);
            for (int tries = 0; ; tries++) {
                try {
                    stream.read();
                    break;
                } catch (IOException e) {
                    // This allows up to 401 reads with 400 sleeps of 5 ms, about 2 seconds; any
                    // other IOException is rethrown at once.
                    if (tries == 400 || !"Pipe not connected".equals(e.getMessage())) throw e;
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException interrupted) {
                        // An interrupt ends the wait with the last read error.
                        throw e;
                    }
                }
            }
            stream.reset();
            if (this.which == null) {
                wallpaperManager.setStream(stream);
            } else {
                // A null crop hint takes the whole image, and true allows backup.
                wallpaperManager.setStream(stream, null, true, this.which);
            }
        } finally {
            this.stream.close();
        }
    }
}
