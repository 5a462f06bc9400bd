/*
 * Wraps a padding height and exposes a resolver instance through Companion.
 */
package app.core;

/** Height in pixels that the home screen's top padding gives up to a widget. */
public final class PaddingResult {
    /**
     * PaddingResolver's only method is static, so this instance is a holder through which it can
     * be reached.
     */
    public static final PaddingResolver Companion = new PaddingResolver();
    public final int padding;

    public PaddingResult(int padding) {
        this.padding = padding;
    }
}
