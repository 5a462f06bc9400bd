/*
 * Immutable holder of a single bitmap reference, kept as a plain Object.
 */
package app.core;

/**
 * Carries the bitmap whose alpha masks an icon drawn by an ActionInvoker.
 */
public final class MaskBitmapSource {
    public final Object bitmap;

    public MaskBitmapSource(Object bitmap) {
        this.bitmap = bitmap;
    }
}
