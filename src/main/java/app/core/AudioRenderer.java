/*
 * Holds the context, capabilities, listener and output it is built with, and wires the handler and
 * listener into its event dispatcher. render leaves updates unhandled.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

// Audio track renderer; its events are posted to the listener's handler.
public final class AudioRenderer implements Renderer {
    public final Context context;
    public final AudioCapabilities audioCapabilities;
    public final SurfaceCallbackAdapter listener;
    public final AudioOutput output;
    public final HelpOwner eventDispatcher = new HelpOwner();

    public AudioRenderer(Context context, AudioCapabilities audioCapabilities, Handler handler, SurfaceCallbackAdapter listener, AudioOutput output) {
        this.context = context;
        this.audioCapabilities = audioCapabilities;
        this.listener = listener;
        this.output = output;
        // The dispatcher is wired in the constructor, so from first use its events reach the
        // listener through the given handler.
        eventDispatcher.handler = handler;
        eventDispatcher.listener = listener;
    }

    @Override
    public void render(Object update) {
    }
}
