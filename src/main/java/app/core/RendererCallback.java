/*
 * Holds the media renderer that sink events are forwarded to, fixed at construction.
 */
package app.core;

/**
 * Listener of an audio sink that forwards the sink's events through its renderer.
 */
public final class RendererCallback {
    public final MediaRenderer renderer;

    public RendererCallback(MediaRenderer renderer) {
        this.renderer = renderer;
    }
}
