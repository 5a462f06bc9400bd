/*
 * Tracks the current video output surface and the last reported surface size, and posts a
 * size-change event on the bus only when a new size differs from the stored one.
 */
package app.core;

import android.util.Size;
import android.view.Surface;

/**
 * Player side of the video output: the surface video is rendered to, the size of that surface,
 * and the analytics bus told when the size changes.
 */
public class ServiceHub {
    /** Analytics event id of a surface size change. */
    public static final int EVENT_SURFACE_SIZE_CHANGED = 24;

    public final EventSink bus;
    /** Whether surfaces of the attached surface holder become the video output. */
    public boolean surfaceReady;
    /** A surface the hub created itself, around a texture. */
    public Surface surface;
    public Surface videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;

    public ServiceHub(EventSink bus) {
        this.bus = bus;
    }

    /** Renders video to the surface; null detaches the output. */
    public void setSurface(Surface surface) {
        this.videoOutput = surface;
    }

    public void onSizeChanged(int width, int height) {
        // Sizes start at 0 by 0, so a first report of 0 by 0 sends nothing; 1920 by 1080 is stored
        // and sends one event, and repeating it sends none.
        if (width != this.surfaceWidth || height != this.surfaceHeight) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            this.bus.send(this.bus.getTarget(), EVENT_SURFACE_SIZE_CHANGED, new Size(width, height));
        }
    }
}
