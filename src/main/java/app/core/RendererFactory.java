package app.core;

/** The factory of renderers bound in the container. */
public final class RendererFactory {
}
