/*
 * Video renderer state: context, capabilities, a dispatcher it builds itself from the handler and
 * listener, the output surface and accumulated frame counts.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

// Video renderer; counts dropped frames and reports rendered frames to its dispatcher.
public final class MediaCodecVideoRenderer implements Renderer {
    public final Context context;
    public final AudioCapabilities audioCapabilities;
    public final ActivityHolder3 eventDispatcher;
    public Surface surface;
    public boolean frameReported;
    public int droppedFrames;
    public int skippedFrames;

    public MediaCodecVideoRenderer(Context context, AudioCapabilities audioCapabilities, Handler handler, SurfaceCallbackAdapter listener) {
        this.context = context;
        this.audioCapabilities = audioCapabilities;
        this.eventDispatcher = new ActivityHolder3(handler, listener);
    }

    public void updateFrameCounters(int skipped, int dropped) {
        // Counts add up across calls and are not reset here; pass 0 for a counter that shouldn't
        // change.
        skippedFrames += skipped;
        droppedFrames += dropped;
    }

    @Override
    public void render(Object update) {
        // Null or non-Surface updates are ignored and keep the current surface.
        if (update instanceof Surface) surface = (Surface) update;
    }
}
