package app.core;

import android.media.MediaCodec;

/**
 * Listener for frames a video codec has rendered to its output surface.
 */
public interface FrameListenerHolder extends MediaCodec.OnFrameRenderedListener {
}
