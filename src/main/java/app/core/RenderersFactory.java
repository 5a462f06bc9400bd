/*
 * Builds a player's fixed set of media renderers, with all of them sharing the AudioCapabilities
 * made at construction. createRenderers adds, in order, a video renderer and an audio renderer
 * backed by a freshly built AudioOutput. Then come a text renderer, a metadata renderer, a no-op
 * renderer and a clock renderer. Each of the first four gets its own callback adapter. The
 * returned array keeps this order.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RenderersFactory {

    public final Context context;
    public final AudioCapabilities audioCapabilities;

    public RenderersFactory(Context context) {
        this.context = context;
        this.audioCapabilities = new AudioCapabilities(context);
    }

    public final Renderer[] createRenderers(Handler handler, SurfaceCallbackAdapter sourceOutputCache, SurfaceCallbackAdapter surfaceViewHandle, SurfaceCallbackAdapter deviceParams, SurfaceCallbackAdapter accessToken) {
        ArrayList arrayList = new ArrayList();
        AudioCapabilities audioCapabilities = this.audioCapabilities;
                arrayList.add(new MediaCodecVideoRenderer(this.context, audioCapabilities, handler, sourceOutputCache));
        Context context = this.context;
        RenderersBuilder builder = new RenderersBuilder(context);
        // The builder is new here, so the built check passes; setting built then marks it as used.
        Checks.checkState(!builder.built);
        builder.built = true;
        // Missing parts get defaults: an empty processor chain and a context callback.
        if (builder.processorChain == null) {
            builder.processorChain = new ProcessorChain(new Processor[0]);
        }
        if (builder.callback == null) {
            builder.callback = new ContextCallback(7, context);
        }
        AudioOutput bundle = new AudioOutput(builder);
                arrayList.add(new AudioRenderer(context, audioCapabilities, handler, surfaceViewHandle, bundle));
        // The text and metadata renderers take the handler's looper, so the handler must be bound
        // to one.
        Looper looper = handler.getLooper();
                arrayList.add(new TextRenderer(deviceParams, looper));
        Looper looper2 = handler.getLooper();
                arrayList.add(new MetadataRenderer(accessToken, looper2));
        arrayList.add(new NoOpRenderer());
        arrayList.add(new ClockRenderer(Clocks.clock));
        return (Renderer[]) arrayList.toArray(new Renderer[0]);
    }
}
